package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/** Utilities for interacting with {@link ImageHeaderParser}s. */
public final class ImageHeaderParserUtils {
  /**
   * Asks one parser for an int; returning -1 means this parser has no answer, so
   * getOrientationInternal moves on to the next one.
   */
  public interface OrientationReader {
    int getOrientationAndRewind(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Asks one parser for an image type; UNKNOWN means no answer, so getTypeInternal moves on to the
   * next parser.
   */
  public interface TypeReader {
    ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException;
  }

  /**
   * @see ImageHeaderParser#getOrientation(InputStream, ArrayPool).
   */
  @RequiresApi(21)
  public static int getOrientation(
      @NonNull List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder rewinder,
      @NonNull final ArrayPool arrayPool)
      throws IOException {
    // Each parser gets its own new stream over the descriptor from rewinder.rewindAndGet(), so no
    // parser sees bytes another already consumed.
    return getOrientationInternal(
        parsers,
        new OrientationReader() {
          @Override
          public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
            InputStream is = null;
            try {
              is = new RecyclableBufferedInputStream(
                  new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
              return parser.getOrientation(is, arrayPool);
            } finally {
              // is stays null if opening the stream threw. Close errors are swallowed so they
              // cannot replace the parser's result or exception.
              if (is != null) {
                try {
                  is.close();
                } catch (IOException e) {
                  // Ignored
                }
              }

              // Rewind the file descriptor before the next parser reads it.
              rewinder.rewindAndGet();
            }
          }
        });
  }

  /**
   * @see ImageHeaderParser#getOrientation(InputStream, ArrayPool).
   */
  public static int getOrientation(
      @NonNull List<ImageHeaderParser> parsers,
      @Nullable final InputStream is,
      @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    // A null stream returns -1 without asking any parser, the same value as "no parser answered".
    if (is == null) {
      return -1;
    }

    // All parsers read the same stream from one mark, so a stream without mark support is wrapped.
    // 5242880 is 5 * 1024 * 1024 bytes. If a parser reads past that limit, reset may fail.
    final InputStream finalIs = !is.markSupported() ? new RecyclableBufferedInputStream(is,
        byteArrayPool) : is;
    // Mark limit of 5 MB.
    finalIs.mark(5242880);

    return getOrientationInternal(
        parsers,
        new OrientationReader() {
          @Override
          public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getOrientation(finalIs, byteArrayPool);
            } finally {
              // Rewinds to the mark for the next parser. If reset throws, its IOException replaces
              // the parser's result.
              finalIs.reset();
            }
          }
        });
  }

  /**
   * Parsers are tried in list order and the first result other than -1 wins. An empty list returns
   * -1, and a parser that throws ends the loop.
   */
  public static int getOrientationInternal(
      @NonNull List<ImageHeaderParser> parsers, OrientationReader operation) throws IOException {
    //noinspection ForLoopReplaceableByForEach
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int result = operation.getOrientationAndRewind(parser);
      if (result != -1) {
        return result;
      }
    }

    return -1;
  }


  /**
   * @see ImageHeaderParser#getType(InputStream).
   */
  @RequiresApi(21)
  @NonNull
  public static ImageHeaderParser.ImageType getType(
      @NonNull List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder rewinder,
      @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    return getTypeInternal(
        parsers,
        new TypeReader() {
          @Override
          public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
            InputStream is = null;
            try {
              is = new RecyclableBufferedInputStream(
                  new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
              return parser.getType(is);
            } finally {
              if (is != null) {
                try {
                  is.close();
                } catch (IOException e) {
                  // Ignored
                }
              }

              // Rewind the file descriptor before the next parser reads it.
              rewinder.rewindAndGet();
            }
          }
        });
  }

  /**
   * @see ImageHeaderParser#getType(InputStream).
   */
  @NonNull
  public static ImageHeaderParser.ImageType getType(
      @NonNull List<ImageHeaderParser> parsers,
      @Nullable final InputStream is,
      @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    // A null stream gives UNKNOWN without asking any parser.
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Wrapped and marked as in getOrientation, with the same 5 MB limit on how far a parser may
    // read.
    final InputStream finalIs = !is.markSupported() ? new RecyclableBufferedInputStream(is,
        byteArrayPool) : is;
    // Mark limit of 5 MB.
    finalIs.mark(5242880);

    return getTypeInternal(
        parsers,
        new TypeReader() {
          @Override
          public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getType(finalIs);
            } finally {
              finalIs.reset();
            }
          }
        });
  }

  /**
   * @see ImageHeaderParser#getType(java.nio.ByteBuffer).
   */
  @NonNull
  public static ImageHeaderParser.ImageType getType(
      @NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer byteBuffer)
      throws IOException {
    // A null buffer gives UNKNOWN without asking any parser.
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Unlike the stream variants, nothing here restores the buffer between parsers.
    return getTypeInternal(
        parsers,
        new TypeReader() {
          @Override
          public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
            return parser.getType(byteBuffer);
          }
        });
  }

  /**
   * The first result other than UNKNOWN wins. An empty list or no answer from every parser gives
   * UNKNOWN.
   */
  @NonNull
  public static ImageHeaderParser.ImageType getTypeInternal(
      @NonNull List<ImageHeaderParser> parsers, TypeReader operation)
      throws IOException {
    //noinspection ForLoopReplaceableByForEach
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType result = operation.getTypeAndRewind(parser);
      if (result != ImageHeaderParser.ImageType.UNKNOWN) {
        return result;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
