package jobs;

import ads.loader.GamAdInstance;

/** Kind 13: destroys the SDK ad of an ad that was disposed with remove. */
public final class IndexedJob implements Runnable {
    public final Object target;

    public IndexedJob(Object target, int kind) {
        this.target = target;
    }

    @Override
    public final void run() {
        ((GamAdInstance) this.target).ad.destroy();
    }
}
