// Stand-in for the maker's base library (not served): ad/statistics events.
package stark.common.basic.event;

public interface IEventStat {

    interface IStatEventCallback {
        void onStatOKCb();
    }
}
