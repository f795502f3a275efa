/*
 * Declares a rewarded ad holder type that has no fields or methods.
 */
package rewarded;

public class RewardedAdHolder {
}
