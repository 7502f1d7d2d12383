// Stand-in for the maker's media picker library (not served): one picture or video of the device,
// with its path, its duration in milliseconds (0 for a picture) and whether it is picked.
package com.valtaza.picselect.entity;

public class SelectMediaEntity {

    private String path;
    private long duration;
    private boolean checked;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
