/*
 * Holds one replaceable listener; each Listener call passes the controller back alongside the
 * event or result.
 */
package adview;

import admodel.AdEvent;
import admodel.AdResult;

public class AdController {

    public Listener listener;

    public interface Listener {

        void onAdEvent(AdController controller, AdEvent event);

        void onAdResult(AdController controller, AdResult result);
    }
}
