// Stand-in for the streaming library's slider callback type (not served here).
package extract;

public interface SliderListener {
}
