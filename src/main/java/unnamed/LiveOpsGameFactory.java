package unnamed;

import com.brinetia.brinetia.api.repository.liveops.LiveIconRepository;

/**
 * LiveOpsGameFactory: factory for LiveIconRepository.
 */
@TypeAnnotation
@ClassTypeAnnotation
public final class LiveOpsGameFactory implements InstanceFactory<LiveIconRepository> {
}
