/*
 * Reports the item chosen from a BackWaterMudelTwo list.
 */
package fall.out.bbb.callback;

import fall.out.bbb.entity.ab.BackWaterMudelTwo;

public interface BackWaterItemListener {
    void onBackWaterItemSelected(BackWaterMudelTwo.ItemTwoBackWater item);
}
