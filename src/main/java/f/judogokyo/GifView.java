/*
 * Decodes a GIF held in a drawable resource into full-size Bitmaps and cycles through them on the
 * view's message queue. setGif reads the whole resource into a byte array, and decode walks its
 * blocks through a shared read position, composing each image onto one running screen buffer and
 * saving a copy of that buffer as a frame with its delay. play posts a Runnable that advances the
 * shared frame index and reposts itself after that frame's delay; pause, stop and the step methods
 * remove it first, so at most one is pending. onDraw stretches the current frame over the view.
 */
package f.judogokyo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plays one GIF animation from a drawable resource. The GIF is decoded here into one Bitmap a
 * frame; play() shows the frames in turn, each for its own delay, and the other methods step or
 * hold them.
 */
public class GifView extends View {

	/** Used for a frame whose delay is 0 or not given, in milliseconds. */
	static final int DEFAULT_DELAY = 100;

	// First row and row step of the four passes of an interlaced image
	private static final int[] PASS_START = { 0, 4, 2, 1 };
	/**
	 * Example for an interlaced image 10 rows tall: pass 0 gives rows 0 and 8, pass 1 row 4, pass
	 * 2 rows 2 and 6, pass 3 rows 1, 3, 5, 7 and 9.
	 */
	private static final int[] PASS_STEP = { 8, 8, 4, 2 };

	/**
	 * frames and delays are parallel lists: index i of each belongs to the same frame, and current
	 * indexes both.
	 */
	private ArrayList<Bitmap> frames = new ArrayList<Bitmap>();
	private ArrayList<Integer> delays = new ArrayList<Integer>();
	/**
	 * Stays between 0 and frames.size() - 1 while frames is not empty; setGif and stop set it back
	 * to 0.
	 */
	private int current = 0;
	private final Rect dst = new Rect();

	// The GIF being decoded and the read position in it
	private byte[] gif;
	/**
	 * Advanced by readByte and so by every reader built on it, each moving it past what it read;
	 * gif is set only for the length of setGif.
	 */
	private int pos;

	// Shows the next frame, looping after the last, and comes back after that frame's delay.
	private final Runnable advance = new Runnable() {
		public void run() {
			// Only play posts this, after checking that frames is not empty, so the modulo never
			// divides by zero.
			current = (current + 1) % frames.size();
			invalidate();
			// Reposting this same instance is what lets removeCallbacks(advance) elsewhere end the
			// loop.
			postDelayed(this, delays.get(current));
		}
	};

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Decodes every frame of the GIF resource and shows the first, not playing. */
	public void setGif(int resId) {
		// Removed first so that a pending advance cannot run against the lists while they are
		// cleared and refilled, possibly to empty.
		removeCallbacks(advance);
		frames.clear();
		delays.clear();
		current = 0;
		try {
			InputStream in = getResources().openRawResource(resId);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Copies in 4096-byte chunks; the loop ends once read returns no bytes, -1 at the end
			// of the stream.
			for (int n; (n = in.read(buffer)) > 0;) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			gif = bytes.toByteArray();
			decode();
		} catch (IOException e) {
			// After a read failure no frames are kept, so onDraw draws nothing and play and the
			// step methods return at once.
			frames.clear();
		}
		// The bytes are needed only while decoding; afterwards only the Bitmaps are held.
		gif = null;
		invalidate();
	}

	public void play() {
		if (frames.isEmpty()) return;
		removeCallbacks(advance);
		// Resumes from the current frame, which stays on screen for its full delay before the
		// first advance.
		postDelayed(advance, delays.get(current));
	}

	public void pause() {
		removeCallbacks(advance);
	}

	public void stop() {
		removeCallbacks(advance);
		current = 0;
		invalidate();
	}

	public void prevFrame() {
		if (frames.isEmpty()) return;
		removeCallbacks(advance);
		// Adding frames.size() before subtracting keeps the value non-negative: with 3 frames,
		// current 0 becomes (0 + 3 - 1) % 3 = 2.
		current = (current + frames.size() - 1) % frames.size();
		invalidate();
	}

	public void nextFrame() {
		if (frames.isEmpty()) return;
		removeCallbacks(advance);
		current = (current + 1) % frames.size();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (frames.isEmpty()) return;
		// The frame is scaled to the whole view.
		dst.set(0, 0, getWidth(), getHeight());
		canvas.drawBitmap(frames.get(current), null, dst, null);
	}

	private int readByte() {
		// The mask turns Java's signed byte into 0 to 255.
		return gif[pos++] & 0xFF;
	}

	private int readShort() {
		// Little-endian, and Java evaluates the left call first, so the first byte is the low one:
		// 0x40 then 0x01 gives 320.
		return readByte() | (readByte() << 8);
	}

	private int[] readColourTable(int flags) {
		// The low three bits n of the flags give 2^(n+1) entries, so n = 7 gives 256; each entry
		// is an opaque ARGB colour built from red, green and blue bytes.
		int[] table = new int[2 << (flags & 7)];
		for (int i = 0; i < table.length; i++) {
			table[i] = 0xFF000000 | (readByte() << 16) | (readByte() << 8) | readByte();
		}
		return table;
	}

	// Joins the sub-blocks that follow, up to the empty one that ends them.
	private byte[] readSubBlocks() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Each sub-block is a size byte followed by that many data bytes; pos += size steps over
		// the bytes just copied.
		for (int size; (size = readByte()) > 0; pos += size) {
			out.write(gif, pos, size);
		}
		return out.toByteArray();
	}

	/**
	 * Reads the header and logical screen, then each block: an image becomes a frame drawn over
	 * the frames before it, a graphic control extension sets the next frame's delay, transparent
	 * colour and disposal, other extensions are skipped, and the trailer ends it.
	 */
	private void decode() {
		pos = 6; // "GIF87a" or "GIF89a"
		int width = readShort();
		int height = readShort();
		int flags = readByte();
		pos += 2; // background colour index and pixel aspect ratio
		int[] globalTable = (flags & 0x80) != 0 ? readColourTable(flags) : null;
		// The composed canvas, row by row, width * height ARGB values, all 0 (transparent) at the
		// start.
		int[] screen = new int[width * height];
		// Values from a graphic control extension apply only to the next image and are reset to
		// these after it.
		int delay = 0, transparent = -1, disposal = 0;

		while (pos < gif.length) {
			int block = readByte();
			if (block == 0x2C) {
				int left = readShort(), top = readShort(), w = readShort(), h = readShort();
				flags = readByte();
				int[] table = (flags & 0x80) != 0 ? readColourTable(flags) : globalTable;
				boolean interlaced = (flags & 0x40) != 0;
				// The LZW minimum code size byte comes right before the image's sub-blocks; w * h
				// colour indices are asked for.
				byte[] pixels = decodeLzw(readByte(), readSubBlocks(), w * h);
				// For disposal 3 a copy is taken before drawing, so the screen can be put back
				// after this frame is saved.
				int[] before = disposal == 3 ? screen.clone() : null;

				int pass = 0, row = 0;
				for (int i = 0; i < h; i++) {
					// Interlaced data arrives in pass order, so the i-th decoded row goes to
					// display row y.
					int y = interlaced ? row : i;
					for (int x = 0; x < w; x++) {
						int index = pixels[i * w + x] & 0xFF;
						if (index != transparent) {
							// A transparent index leaves the earlier frame's pixel showing; with
							// transparent at -1 no index matches, since indices run from 0 to 255.
							screen[(top + y) * width + left + x] = table[index];
						}
					}
					if (interlaced) {
						row += PASS_STEP[pass];
						while (row >= h && pass < 3) {
							pass++;
							row = PASS_START[pass];
						}
					}
				}
				// createBitmap copies the screen array, so later drawing onto screen leaves frames
				// already added unchanged.
				frames.add(Bitmap.createBitmap(screen, width, height, Bitmap.Config.ARGB_8888));
				// The delay is in hundredths of a second: 40 gives 400 ms, and 0 falls back to
				// DEFAULT_DELAY.
				delays.add(delay > 0 ? delay * 10 : DEFAULT_DELAY);

				// 2 clears the frame's area to transparent, 3 restores what was there before it.
				if (disposal == 2) {
					for (int y = top; y < top + h; y++) {
						for (int x = left; x < left + w; x++) {
							screen[y * width + x] = 0;
						}
					}
				} else if (disposal == 3) {
					screen = before;
				}
				delay = 0;
				transparent = -1;
				disposal = 0;
			} else if (block == 0x21) {
				int label = readByte();
				byte[] ext = readSubBlocks();
				if (label == 0xF9) {
					// Packed byte: bits 2 to 4 hold the disposal method and bit 0 the transparency
					// flag, so 0x09 gives disposal 2 with transparency on; ext[3] is the
					// transparent colour index.
					disposal = (ext[0] >> 2) & 7;
					// Little-endian, in hundredths of a second.
					delay = (ext[1] & 0xFF) | ((ext[2] & 0xFF) << 8);
					transparent = (ext[0] & 1) != 0 ? ext[3] & 0xFF : -1;
				}
			} else {
				break; // 0x3B, the trailer
			}
		}
	}

	/**
	 * LZW decoding of one image's data: codes start at minCodeSize + 1 bits and grow by one bit
	 * each time the table fills the current size, up to 12; the clear code starts the table again.
	 */
	private static byte[] decodeLzw(int minCodeSize, byte[] data, int count) {
		// Codes below clear are literal colour indices and clear and end are control codes, so the
		// first new entry is clear + 2. With minCodeSize 2: clear 4, end 5, first entry 6, and
		// codes start at 3 bits.
		int clear = 1 << minCodeSize;
		int end = clear + 1;
		int codeSize = minCodeSize + 1;
		int next = clear + 2;
		int old = -1;
		int first = 0;
		// Each entry is a prefix code plus one suffix byte; 4096 entries is the 12-bit limit. The
		// stack holds one string in reverse, at most 4096 bytes plus the extra byte pushed for a
		// code not yet in the table.
		short[] prefix = new short[4096];
		byte[] suffix = new byte[4096];
		byte[] stack = new byte[4097];
		for (int i = 0; i < clear; i++) {
			suffix[i] = (byte) i;
		}
		byte[] out = new byte[count];
		int n = 0, bits = 0, datum = 0, in = 0;

		while (n < count) {
			// Codes are packed least significant bit first, so each new byte goes above the bits
			// still waiting in datum.
			while (bits < codeSize && in < data.length) {
				datum |= (data[in++] & 0xFF) << bits;
				bits += 8;
			}
			// Running out of data ends decoding; the rest of out stays 0.
			if (bits < codeSize) break;
			int code = datum & ((1 << codeSize) - 1);
			datum >>= codeSize;
			bits -= codeSize;

			if (code == clear) {
				codeSize = minCodeSize + 1;
				next = clear + 2;
				old = -1;
				continue;
			}
			if (code == end) break;
			// The first code after a clear is a literal: it is written out directly and adds no
			// table entry.
			if (old == -1) {
				first = code;
				out[n++] = suffix[code];
				old = code;
				continue;
			}
			int sp = 0;
			int c = code;
			// A code not yet in the table is the previous string plus its own first byte.
			if (c >= next) {
				stack[sp++] = (byte) first;
				c = old;
			}
			// Follows prefixes back, pushing suffixes, until a literal is reached; that literal is
			// the string's first byte.
			while (c >= clear) {
				stack[sp++] = suffix[c];
				c = prefix[c];
			}
			first = suffix[c] & 0xFF;
			stack[sp++] = (byte) first;
			// The new entry is the previous string plus this string's first byte. When next
			// reaches 1 << codeSize the width grows: with codeSize 3, adding entry 7 makes next 8
			// and codes become 4 bits. At 4096 the table stops growing until a clear.
			if (next < 4096) {
				prefix[next] = (short) old;
				suffix[next] = (byte) first;
				next++;
				if (next == (1 << codeSize) && codeSize < 12) codeSize++;
			}
			old = code;
			// Popping reverses the stack into reading order; n < count stops output from running
			// past the image.
			while (sp > 0 && n < count) {
				out[n++] = stack[--sp];
			}
		}
		return out;
	}
}
