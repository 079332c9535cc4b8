/*
 * A string list that can copy itself, return its items, get one entry by index and merge in a
 * protobuf LazyStringList.
 */
package unnamed;

import java.util.List;

public interface ProtoMessage
extends StringList {
    public ProtoMessage copyInstance();

    public List getItems();

    public Object getRepeatedField(int index);

    public void mergeFrom(com.google.protobuf.LazyStringList value);
}
