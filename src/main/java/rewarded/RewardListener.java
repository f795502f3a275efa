/*
 * Notified when the user earns a reward.
 */
package rewarded;

public interface RewardListener {
    void onUserEarnedReward();
}
