/*
 * Wraps a single lastTeam string behind a getter and setter; its toString prints only that field,
 * not the inherited result fields.
 */
package fall.out.bbb.entity.ws;

import fall.out.api.request.ResultData;

public class WSNumberBeforeTeam extends ResultData {
    private static final long serialVersionUID = -4546434245443621976L;

    private String lastTeam;

    public String getLastTeam() {
        return lastTeam;
    }

    public void setLastTeam(String lastTeam) {
        this.lastTeam = lastTeam;
    }

    @Override
    public String toString() {
        return "WSNumberBeforeTeam{" +
                "lastTeam='" + lastTeam + '\'' +
                '}';
    }
}
