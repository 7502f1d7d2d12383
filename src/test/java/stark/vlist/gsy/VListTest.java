/*
 * Runs the video list and the remote config against two test servers started with port 0 before
 * each test and stopped after it. The config server is given the video server's address, and the
 * app's config URL metadata is pointed at the config server. Each test resets the config manager
 * singleton and the player's static click counter. To open the list, it reruns the app's startup
 * so config is fetched, waits on the manager's fetching flag, and then builds the list activity.
 * Paging is driven through the adapter's load-more module and the refresh layout's listener,
 * polling until the adapter holds the expected count.
 */
package stark.vlist.gsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.net.URI;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import flc.ast.App;
import flc.ast.activity.HomeActivity;
import server.ConfigServer;
import server.VideoApiServer;
import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.splash.ADBaseSplashActivity;
import stark.vlist.gsy.databinding.ItemVideoListBinding;

/** The video list and the remote config, against the stand-in servers on free ports. */
@RunWith(RobolectricTestRunner.class)
public class VListTest {
    private VideoApiServer video;
    private ConfigServer config;
    private AppConfigManager manager;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port. Handing the video server's url to the config
        // server is what later makes the manager's web url equal video.url().
        video = VideoApiServer.start(0);
        config = ConfigServer.start(0, video.url());
        // The app's config url setting points at the test's config server.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("APP_CONFIG_URL", config.url());
        // Clearing the holder's instance makes getInstance build a fresh manager, so config
        // fetched in an earlier test does not carry over.
        AppConfigManager.AppConfigManagerHolder.instance = null;
        manager = AppConfigManager.getInstance();
        // clickCount is static, so it is reset here for the test that counts starts.
        VListJzvdStd.clickCount = 0;
    }

    @After
    public void tearDown() {
        video.stop();
        config.stop();
    }

    /**
     * Unlike the picker's helper, this idles the main looper fully and then sleeps 10 ms, for up
     * to 500 rounds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The app's start (run again now that its setting points at the test's server), then the list. */
    private VListActivity openList(Intent intent) throws Exception {
        ((App) app).onCreate();
        // The list is built only after the manager's fetching flag drops, so config is in place
        // first.
        waitFor(() -> !manager.fetching);
        VListActivity activity = Robolectric.buildActivity(VListActivity.class, intent).setup().get();
        // The first page arrives after setup, so this waits until at least one row is in the
        // adapter.
        waitFor(() -> activity.mAdapter.getData().size() > 0);
        return activity;
    }

    private VListActivity openList() throws Exception {
        return openList(new Intent(app, VListActivity.class));
    }

    @Test
    public void homeEntryOpensListThatShowsPagePlaysAndGoesFullScreen() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(flc.ast.R.id.tvVideoList).performClick();
        VListActivity activity = openList(shadowOf(home).getNextStartedActivity());
        // The first page holds 20 rows, and row 0 is the first entry.
        assertEquals(20, activity.mAdapter.getData().size());
        ItemVideoListBinding row = DataBindingUtil.getBinding(activity.mDataBinding.rvList.getChildAt(0));
        assertEquals("城市夜景 1", row.tvTitle.getText().toString());

        row.videoPlayer.clickStartIcon();
        // Starting row 0 registers position 0 under the adapter's tag with the shared player
        // manager.
        assertEquals(0, GSYVideoManager.instance().getPlayPosition());
        assertEquals("VListAdapter", GSYVideoManager.instance().getPlayTag());

        // Row 0 was not the row bound last; its own video goes full screen.
        assertFalse(((VListAdapter) activity.mAdapter).jzvd == row.videoPlayer);
        row.videoPlayer.getFullscreenButton().performClick();
        assertTrue(GSYVideoManager.isFullState(activity));
        StandardGSYVideoPlayer full = row.videoPlayer.getCurrentPlayer();
        assertTrue(full.isIfCurrentIsFullscreen());
        assertEquals(((VListAdapter) activity.mAdapter).getItem(0).getReadUrl(), ReflectionHelpers.getField(full, "mUrl"));
        assertTrue(full.getTitleTextView().getText().length() > 0);
        // Back while in full screen only leaves full screen; the list keeps running until its own
        // back button is pressed.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(GSYVideoManager.isFullState(activity));
        assertFalse(activity.isFinishing());
        // The title bar's back button closes the list.
        activity.mDataBinding.titleBar.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startAfterThreeAsksAndGoesOnThroughStatEvent() throws Exception {
        VListActivity activity = openList();
        ItemVideoListBinding row = DataBindingUtil.getBinding(activity.mDataBinding.rvList.getChildAt(0));
        // With the counter at 3, the next start is expected to ask first. The player stays in its
        // normal state until the dialog's positive button is pressed; it then plays and the
        // counter reads 1.
        VListJzvdStd.clickCount = 3;
        row.videoPlayer.clickStartIcon();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, row.videoPlayer.getCurrentState());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, row.videoPlayer.getCurrentState());
        assertEquals(1, VListJzvdStd.clickCount);
    }

    @Test
    public void loadMoreAppendsUntilShortPageAndRefreshRestarts() throws Exception {
        VListActivity activity = openList();
        BaseLoadMoreModule more = activity.mAdapter.getLoadMoreModule();
        more.loadMoreToLoading();
        // Pages hold 20 rows. Going from 20 to 40 is a full page, so loading stays Complete; the
        // next request brings only 5 rows, 40 to 45, and that short page ends loading.
        waitFor(() -> activity.mAdapter.getData().size() == 40);
        assertEquals(LoadMoreStatus.Complete, more.getLoadMoreStatus());
        more.loadMoreToLoading();
        waitFor(() -> activity.mAdapter.getData().size() == 45);
        assertEquals(LoadMoreStatus.End, more.getLoadMoreStatus());
        assertEquals("雪山晨光 45", ((stark.vlist.base.VListModel) activity.mAdapter.getData().get(44)).getName());

        SwipeRefreshLayout refresh = activity.mDataBinding.refreshLayout;
        // The listener is read from the layout's private field and called directly, as a swipe
        // would call it. It must reload page 1, replace the 45 rows with 20 and stop the spinner.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        waitFor(() -> activity.mAdapter.getData().size() == 20);
        assertEquals(1, activity.mPage);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void failedRequestSaysSo() throws Exception {
        VListActivity activity = openList();
        // Stopping the video server makes the next page request fail. The 20 rows already shown
        // stay, and the module ends in Fail.
        video.stop();
        activity.mAdapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> "数据解析异常，请检测网络".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoadMoreStatus.Fail, activity.mAdapter.getLoadMoreModule().getLoadMoreStatus());
        assertEquals(20, activity.mAdapter.getData().size());
        // Retrying once the server is back loads the page that failed.
        int port = URI.create(video.url()).getPort();
        // Restarting on the same port keeps the url the app already holds valid.
        video = VideoApiServer.start(port);
        activity.mAdapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> activity.mAdapter.getData().size() == 40);
    }

    @Test
    public void configFetchedAtStartAnswersGetters() throws Exception {
        // Before any fetch the manager answers with its defaults, for example an empty web url, ad
        // type 1 and VIP ad type 3.
        assertEquals("", manager.getWebUrl());
        assertEquals(1, manager.getAdType());
        assertEquals(3, manager.getVipAdType());
        assertTrue(manager.isSplashAdClickable());
        assertFalse(manager.isDownloadPopupEnabled() || manager.isAd1Enabled());
        assertNull(manager.getPageConfig(1));
        assertNotNull(manager.getAFTConfig(1));
        ((App) app).onCreate();
        // After the startup fetch the getters answer from the served config instead, including
        // page config 1 but not page config 2.
        waitFor(() -> !manager.fetching);

        assertEquals(video.url(), manager.getWebUrl());
        assertFalse(manager.isReviewVersion(app));
        assertEquals(2, manager.getAdType());
        assertEquals(1, manager.getVipAdType());
        assertFalse(manager.isSplashAdClickable());
        assertTrue(manager.isDownloadPopupEnabled() && manager.isAd1Enabled());
        assertNotNull(manager.getPageConfig(1));
        assertNull(manager.getPageConfig(2));
    }

    @Test
    public void refusedFetchLeavesDefaultsAndSplashIsTold() throws Exception {
        Splash splash = new Splash();
        manager.splashActivity = splash;
        // No encryptParams first: the server refuses the fetch that the review check starts.
        assertTrue(manager.isReviewVersion(app));
        // The refused fetch still reports to the splash, with false, and the web url stays empty.
        waitFor(() -> !manager.fetching);
        assertEquals(Boolean.FALSE, splash.success);
        assertEquals("", manager.getWebUrl());

        // Once the params are set, the fetch succeeds and the splash is told true.
        manager.encryptParams("test", "androidId");
        manager.fetchConfig();
        waitFor(() -> !manager.fetching);
        assertEquals(Boolean.TRUE, splash.success);
        // With config there the splash is told at once.
        splash.success = null;
        manager.fetchConfig();
        assertEquals(Boolean.TRUE, splash.success);
    }

    /**
     * Records the last onAppConfig result. The field is a Boolean object so null can mean the
     * splash has not been told yet.
     */
    static class Splash extends ADBaseSplashActivity {
        Boolean success;

        @Override
        public void onAppConfig(boolean success) {
            this.success = success;
        }
    }
}
