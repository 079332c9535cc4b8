/*
 * Provider that returns a new UserRepository on each get call, after only checking that module is
 * not null.
 */
package unnamed;

import com.brinetia.brinetia.api.repository.user.UserRepository;

@TypeAnnotation
@ClassTypeAnnotation
public final class UserRepositoryProvider implements TypedSource<UserRepository> {
  public final MarkerRootHolder module;

  public UserRepositoryProvider(MarkerRootHolder module) {
    this.module = module;
  }

  @Override
  public final UserRepository get() {
    module.getClass();
    return new UserRepository();
  }
}
