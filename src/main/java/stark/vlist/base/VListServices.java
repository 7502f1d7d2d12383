/*
 * Holds the single VListService. It is built once, when the class loads, on the default video API
 * url.
 */
package stark.vlist.base;

public abstract class VListServices {
    public static final VListService service =
            new VListApiClient().initRetrofit("https://videoapi.example/api/tag/getTagResourceList/").create(VListService.class);
}
