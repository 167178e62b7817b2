// Stand-in for the MultiType 2.x library (not served by any registry): the mixed item list a
// MultiTypeAdapter shows.
package me.drakeet.multitype;

import java.util.ArrayList;

/** A list of items of any registered classes, in display order. */
public class Items extends ArrayList<Object> {

    public Items() {
        super();
    }
}
