/*
 * Interface with two boolean handlers: one takes a resource object, the other a Glide engine t
 * value.
 */
package unnamed;

public interface ResourceFilter<R> {
  boolean handleResource(Object resource);

  boolean handleFailure(com.bumptech.glide.load.engine.t resource);
}
