/*
 * Keeps the reward listener given at construction in a final field.
 */
package rewarded;

public class RewardedAdLoader {
    public final RewardListener listener;

    public RewardedAdLoader(RewardListener listener) {
        this.listener = listener;
    }
}
