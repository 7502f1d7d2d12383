package stark.vlist.base;

public abstract class VListServices {
    public static final VListAPI$VListService service =
            new VListApiClient().initRetrofit("https://videoapi.example/api/tag/getTagResourceList/").create(VListAPI$VListService.class);
}
