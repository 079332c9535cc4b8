/*
 * Serves java.net.URL models to Glide by wrapping each one in a GlideUrl. It then delegates to a
 * GlideUrl-to-InputStream loader, which the nested factory gets from the multi-model factory.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;

public class UrlModelLoader implements com.bumptech.glide.load.model.ModelLoader<URL, InputStream> {

	public final com.bumptech.glide.load.model.ModelLoader urlLoader;

	public UrlModelLoader(com.bumptech.glide.load.model.ModelLoader urlLoader) {
		this.urlLoader = urlLoader;
	}

	@Override
	public final com.bumptech.glide.load.model.ModelLoader.LoadData buildLoadData(Object obj, int i, int i2, DecodeOptions options) {
		// The width, height and options pass through unchanged. A model that is not a URL throws
		// ClassCastException.
		return this.urlLoader.buildLoadData(new GlideUrl((URL) obj), i, i2, options);
	}

	@Override
	public final boolean handles(Object obj) {
		URL url = (URL) obj;
		// Every URL is accepted, but the cast above still throws for any other type.
		return true;
	}

	public static class UrlModelLoaderFactory implements LoaderFactory<URL, InputStream> {

		@Override
		public final com.bumptech.glide.load.model.ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory multiModelLoaderFactory) {
			return new UrlModelLoader(multiModelLoaderFactory.build(GlideUrl.class, InputStream.class));
		}
	}

}
