package core;

import java.util.ArrayList;

/**
 * Holds one value for a caller that fills or reads it later. An archive directory keeps its
 * entries in items.
 */
public class ValueHolder {
    public Object value;
    public ArrayList items;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
