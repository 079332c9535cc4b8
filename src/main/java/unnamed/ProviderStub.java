package unnamed;

import com.brinetia.brinetia.api.apis.game.GameApi;

/**
 * Declares GameApi as the type this InstanceFactory supplies.
 */
public final class ProviderStub implements InstanceFactory<GameApi> {
	@Override
	public final GameApi get() {
		throw null;
	}
}
