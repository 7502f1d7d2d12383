package app.media;

import java.util.List;

import app.model.NamedFlag;

public class GraffitiColorUtil {

    /**
     * Appends a colour such as "#FFE12D2D"; selected marks it as the picked one.
     */
    public static void addColor(String color, List<NamedFlag> list, boolean selected) {
        // Added at the end, so list order is the order of the calls.
        list.add(new NamedFlag(color, selected));
    }
}
