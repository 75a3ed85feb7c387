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

import r.b_2;

import x.c0_2;

/** Utilities for interacting with {@link ImageHeaderParser}s. */
public final class a_2 {
  /**
   * Asks one parser for an int; returning -1 means this parser has no answer, so c moves on to the
   * next one.
   */
  public interface f_2 {
    int a(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Asks one parser for an image type; UNKNOWN means no answer, so g moves on to the next parser.
   */
  public interface g_2 {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
  }

  /**
   * @see ImageHeaderParser#b(InputStream, b_2).
   */
  @RequiresApi(21)
  public static int a(
      @NonNull List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder rewinder,
      @NonNull final b_2 arrayPool)
      throws IOException {
    // Each parser gets its own new stream over the descriptor from rewinder.a(), so no parser sees
    // bytes another already consumed.
    return c(
        parsers,
        new f_2() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            InputStream is = null;
            try {
              is = new c0_2(
                  new FileInputStream(rewinder.a().getFileDescriptor()), arrayPool);
              return parser.b(is, arrayPool);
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
              rewinder.a();
            }
          }
        });
  }

  /**
   * @see ImageHeaderParser#b(InputStream, b_2).
   */
  public static int b(
      @NonNull List<ImageHeaderParser> parsers,
      @Nullable final InputStream is,
      @NonNull final b_2 byteArrayPool)
      throws IOException {
    // A null stream returns -1 without asking any parser, the same value as "no parser answered".
    if (is == null) {
      return -1;
    }

    // All parsers read the same stream from one mark, so a stream without mark support is wrapped.
    // 5242880 is 5 * 1024 * 1024 bytes. If a parser reads past that limit, reset may fail.
    final InputStream finalIs = !is.markSupported() ? new c0_2(is,
        byteArrayPool) : is;
    // Mark limit of 5 MB.
    finalIs.mark(5242880);

    return c(
        parsers,
        new f_2() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.b(finalIs, byteArrayPool);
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
  public static int c(
      @NonNull List<ImageHeaderParser> parsers, f_2 operation) throws IOException {
    //noinspection ForLoopReplaceableByForEach
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int result = operation.a(parser);
      if (result != -1) {
        return result;
      }
    }

    return -1;
  }


  /**
   * @see ImageHeaderParser#c(InputStream).
   */
  @RequiresApi(21)
  @NonNull
  public static ImageHeaderParser.ImageType d(
      @NonNull List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder rewinder,
      @NonNull final b_2 byteArrayPool)
      throws IOException {
    return g(
        parsers,
        new g_2() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            InputStream is = null;
            try {
              is = new c0_2(
                  new FileInputStream(rewinder.a().getFileDescriptor()), byteArrayPool);
              return parser.c(is);
            } finally {
              if (is != null) {
                try {
                  is.close();
                } catch (IOException e) {
                  // Ignored
                }
              }

              // Rewind the file descriptor before the next parser reads it.
              rewinder.a();
            }
          }
        });
  }

  /**
   * @see ImageHeaderParser#c(InputStream).
   */
  @NonNull
  public static ImageHeaderParser.ImageType e(
      @NonNull List<ImageHeaderParser> parsers,
      @Nullable final InputStream is,
      @NonNull final b_2 byteArrayPool)
      throws IOException {
    // A null stream gives UNKNOWN without asking any parser.
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Wrapped and marked as in b, with the same 5 MB limit on how far a parser may read.
    final InputStream finalIs = !is.markSupported() ? new c0_2(is,
        byteArrayPool) : is;
    // Mark limit of 5 MB.
    finalIs.mark(5242880);

    return g(
        parsers,
        new g_2() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.c(finalIs);
            } finally {
              finalIs.reset();
            }
          }
        });
  }

  /**
   * @see ImageHeaderParser#a(java.nio.ByteBuffer).
   */
  @NonNull
  public static ImageHeaderParser.ImageType f(
      @NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer byteBuffer)
      throws IOException {
    // A null buffer gives UNKNOWN without asking any parser.
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Unlike the stream variants, nothing here restores the buffer between parsers.
    return g(
        parsers,
        new g_2() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            return parser.a(byteBuffer);
          }
        });
  }

  /**
   * The first result other than UNKNOWN wins. An empty list or no answer from every parser gives
   * UNKNOWN.
   */
  @NonNull
  public static ImageHeaderParser.ImageType g(
      @NonNull List<ImageHeaderParser> parsers, g_2 operation)
      throws IOException {
    //noinspection ForLoopReplaceableByForEach
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType result = operation.a(parser);
      if (result != ImageHeaderParser.ImageType.UNKNOWN) {
        return result;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
