/*
 * Generic class that implements Glide's f.b interface for T and adds no members.
 */
package unnamed;

public class GenericCallback<T> implements com.bumptech.glide.f.b<T> {}
