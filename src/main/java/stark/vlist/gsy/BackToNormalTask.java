/*
 * Wraps one player so that its backToNormal call can run as a Runnable.
 */
package stark.vlist.gsy;

public final class BackToNormalTask implements Runnable {
    public final VListJzvdStd jzvd;

    public BackToNormalTask(VListJzvdStd jzvdStd) {
        jzvd = jzvdStd;
    }

    @Override
    public final void run() {
        jzvd.backToNormal();
    }
}
