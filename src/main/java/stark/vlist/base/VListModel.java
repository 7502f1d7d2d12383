/*
 * Holds one video entry of the list response: a title, a playback url and a cover image url.
 * VListAdapter hands these to the player as its title and url, and loads the cover from the
 * thumbnail url.
 */
package stark.vlist.base;

public class VListModel {
    String name;
    String read_url;
    String thumbnail_url;

    public String getName() {
        return name;
    }

    public String getReadUrl() {
        return read_url;
    }

    public String getThumbnailUrl() {
        return thumbnail_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReadUrl(String read_url) {
        this.read_url = read_url;
    }

    public void setThumbnailUrl(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    @Override
    public String toString() {
        return "VListModel{" +
                "name='" + name + '\'' +
                ", read_url='" + read_url + '\'' +
                ", thumbnail_url='" + thumbnail_url + '\'' +
                '}';
    }

}
