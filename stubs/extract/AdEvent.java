// Stand-in for the streaming library's ad event (not served here).
package extract;

public class AdEvent {
}
