/*
 * Immutable value pairing an integer count with an enabled flag; both are set only by the
 * constructor and read through getters.
 */
package fall.out.app.event;

public class CountedFlag {
    
    private int count = 0;
    private boolean enabled = false;

    public CountedFlag(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }

    public int getCount() {
        return count;
    }
    
    public boolean getEnabled() {
        return enabled;
    }
}
