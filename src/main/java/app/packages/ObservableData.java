/*
 * Pairs an integer event type with a payload of any type, both public and mutable; toString prints
 * the two fields.
 */
package app.packages;

import app.text.StringHelper;

public class ObservableData<T> {
    public int type;
    public T data;

    public ObservableData(int type, T data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public String toString() {
        return StringHelper.newBuilder("BaseObservableData{type=").append(type).append(", data=").append(data).append('}').toString();
    }
}
