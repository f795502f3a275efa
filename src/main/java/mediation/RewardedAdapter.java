/*
 * Keeps the reward listener given at construction in a final field.
 */
package mediation;

import rewarded.RewardListener;

public class RewardedAdapter {
    public final RewardListener listener;

    public RewardedAdapter(RewardListener listener) {
        this.listener = listener;
    }
}
