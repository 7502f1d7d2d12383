// Stand-in for the player library's compiled comparator lambdas (internal to it, told apart by id).
package config;

import java.util.Comparator;

/** Id 6 orders format values ascending with the unset value -1 first; id 7 keeps any order. */
public final class FactoryConfig implements Comparator<Integer> {
    private final int id;

    public FactoryConfig(int id) {
        this.id = id;
    }

    @Override
    public int compare(Integer first, Integer second) {
        if (id == 7) {
            return 0;
        }
        return first == -1 ? (second == -1 ? 0 : -1) : second == -1 ? 1 : first - second;
    }
}
