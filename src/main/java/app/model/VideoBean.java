/*
 * Mutable record for one video: its name, two time strings, URL and selection state.
 */
package app.model;

public final class VideoBean {

    public String name;
    public String videoTime;
    public String shotTime;
    public String videoUrl;
    /**
     * Boxed, so it may be null; toString then prints null.
     */
    public Boolean selected;


    @Override
    public final String toString() {
        return "MyLoveBean{" +
                "name='" + name + '\'' +
                ", videoTime='" + videoTime + '\'' +
                ", shotTime='" + shotTime + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", isSelect=" + selected +
                '}';
    }

}
