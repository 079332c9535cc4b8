/*
 * Writes a value to a com.jsoniter.output.j stream. Typed base classes cast the Object argument to
 * a boxed primitive and pass it to an abstract encodePrimitive. The bases that implement
 * AnyEncoder also turn the value into a com.jsoniter.any.b through that type's static factories.
 * Each concrete Double, Float, Long, Int and Short encoder writes a double-quote character, calls
 * one stream method with the value, then writes another quote.
 */
package unnamed;

import java.io.IOException;

public interface JsonEncoder {

	/**
	 * The interface allows IOException; none of the implementations here declare it.
	 */
	public abstract void encode(Object obj, com.jsoniter.output.j stream) throws IOException;

	public abstract class BooleanEncoderBase implements JsonEncoder {
		@Override
		public final void encode(Object obj, com.jsoniter.output.j stream) {
			Boolean boolObj = (Boolean) obj;
			// The unboxed result is discarded. The cast and unbox serve only to throw for a
			// non-Boolean or null argument before encodePrimitive, which receives neither the
			// value nor the stream.
			boolObj.booleanValue();
			encodePrimitive();
		}

		public abstract void encodePrimitive();
	}

	public static interface AnyEncoder extends JsonEncoder {
		com.jsoniter.any.b toAny(Object obj);
	}

	public abstract class DoubleEncoderBase implements AnyEncoder {
		@Override
		public final com.jsoniter.any.b toAny(Object obj) {
			// The cast to Double throws ClassCastException for any other boxed type, so callers
			// must pass exactly a Double.
			return com.jsoniter.any.b.k((Double) obj);
		}

		@Override
		public final void encode(Object obj, com.jsoniter.output.j stream) {
			// Unboxing the cast Double throws NullPointerException for a null obj before
			// encodePrimitive runs.
			encodePrimitive((Double) obj, stream);
		}

		public abstract void encodePrimitive(double v, com.jsoniter.output.j stream);
	}

	public class DoubleEncoder extends DoubleEncoderBase {
		@Override
		public final void encodePrimitive(double v, com.jsoniter.output.j stream) {
			// The two quote writes surround whatever stream.J emits for v, so the output is always
			// bracketed by quotes.
			stream.write('\"');
			stream.J(v);
			stream.write('\"');
		}
	}

	public abstract class FloatEncoderBase implements AnyEncoder {
		@Override
		public final com.jsoniter.any.b toAny(Object obj) {
			// Float values go through factory m, while doubles use k. The two are not
			// interchangeable, because the cast is to exactly Float.
			return com.jsoniter.any.b.m((Float) obj);
		}

		@Override
		public final void encode(Object obj, com.jsoniter.output.j stream) {
			encodePrimitive((Float) obj, stream);
		}

		public abstract void encodePrimitive(float v, com.jsoniter.output.j stream);
	}

	public class FloatEncoder extends FloatEncoderBase {
		@Override
		public final void encodePrimitive(float v, com.jsoniter.output.j stream) {
			stream.write('\"');
			// This follows the same quote, call, quote order as DoubleEncoder, using stream method
			// K.
			stream.K(v);
			stream.write('\"');
		}
	}

	public abstract class LongEncoderBase implements AnyEncoder {
		@Override
		public final com.jsoniter.any.b toAny(Object obj) {
			// Long is unboxed explicitly before factory o, so null throws here as well.
			return com.jsoniter.any.b.o(((Long) obj).longValue());
		}

		@Override
		public final void encode(Object obj, com.jsoniter.output.j stream) {
			encodePrimitive(((Long) obj).longValue(), stream);
		}

		public abstract void encodePrimitive(long v, com.jsoniter.output.j stream);
	}

	public class LongEncoder extends LongEncoderBase {
		@Override
		public final void encodePrimitive(long v, com.jsoniter.output.j stream) {
			stream.write('\"');
			// The quotes surround stream method N, the call used only for longs.
			stream.N(v);
			stream.write('\"');
		}
	}

	public abstract class IntEncoderBase implements AnyEncoder {
		@Override
		public final com.jsoniter.any.b toAny(Object obj) {
			// The Integer is auto-unboxed for factory n, which ShortEncoderBase also uses.
			return com.jsoniter.any.b.n((Integer) obj);
		}

		@Override
		public final void encode(Object obj, com.jsoniter.output.j stream) {
			encodePrimitive((Integer) obj, stream);
		}

		public abstract void encodePrimitive(int v, com.jsoniter.output.j stream);
	}

	public class IntEncoder extends IntEncoderBase {
		@Override
		public final void encodePrimitive(int v, com.jsoniter.output.j stream) {
			stream.write('\"');
			stream.L(v);
			stream.write('\"');
		}
	}

	public abstract class ShortEncoderBase implements AnyEncoder {
		@Override
		public final com.jsoniter.any.b toAny(Object obj) {
			// The short is widened to int and goes through the same factory n as Integer values.
			return com.jsoniter.any.b.n(((Short)obj).shortValue());
		}

		@Override
		public final void encode(Object obj, com.jsoniter.output.j stream) {
			encodePrimitive((Short) obj, stream);
		}

		public abstract void encodePrimitive(short v, com.jsoniter.output.j stream);
	}

	public class ShortEncoder extends ShortEncoderBase {
		@Override
		public final void encodePrimitive(short v, com.jsoniter.output.j stream) {
			stream.write('\"');
			// Shorts reuse stream method L, the same one IntEncoder calls, after widening to int.
			stream.L(v);
			stream.write('\"');
		}
	}
}
