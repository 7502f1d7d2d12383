package stark.vlist.base;

import java.util.List;

/**
 * Answer of the video list API: code 0 carries the page in data.list. Field names match the
 * server JSON keys.
 */
public class VListAPIRet {
    /**
     * Only code 0 promises a page in data.list; for other codes the content of data is not stated.
     */
    public int code;
    public String message;
    public Data data;

    public static class Data {
        public List<VListModel> list;
    }
}
