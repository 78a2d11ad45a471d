package okio

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.nio.file.OpenOption
import java.nio.file.Path

/**
 * Java-style static entry points that forward to the Kotlin extension functions of the same
 * meaning, so older call sites keep compiling.
 */
object _DeprecatedOkio {
  /**
   * Returns a sink that appends to `file`.
   *
   * @see okio.Okio.appendingSink
   */
  @Throws(FileNotFoundException::class)
  fun appendingSink(file: File): Sink = file.appendingSink()

  /**
   * Returns a sink that discards everything written to it.
   */
  fun blackhole(): Sink = okio.blackhole()

  /**
   * Returns a new sink that buffers writes to `sink`.
   *
   * @see okio.Okio.buffer
   */
  fun buffer(sink: Sink): BufferedSink = sink.buffer()

  /**
   * Returns a sink that writes to `file`.
   *
   * @see okio.Okio.sink
   */
  @Throws(FileNotFoundException::class)
  fun sink(file: File): Sink = file.sink()

  /**
   * Returns a source that reads from `file`.
   *
   * @see okio.Okio.source
   */
  @Throws(FileNotFoundException::class)
  fun source(file: File): Source = file.source()

  /**
   * Returns a new source that buffers reads from `source`.
   *
   * @see okio.Okio.buffer
   */
  fun buffer(source: Source): BufferedSource = source.buffer()

  /**
   * Returns a sink that writes to `outputStream`.
   *
   * @see okio.Okio.sink
   */
  fun sink(outputStream: OutputStream): Sink = outputStream.sink()

  /**
   * Returns a source that reads from `inputStream`.
   *
   * @see okio.Okio.source
   */
  fun source(inputStream: InputStream): Source = inputStream.source()

  /**
   * Returns a sink that writes to `path`.
   *
   * @see okio.Okio.sink
   */
  @Throws(IOException::class)
  fun sink(path: Path, vararg options: OpenOption): Sink = path.sink(*options)

  /**
   * Returns a source that reads from `path`.
   *
   * @see okio.Okio.source
   */
  @Throws(IOException::class)
  fun source(path: Path, vararg options: OpenOption): Source = path.source(*options)

  /**
   * Returns a sink that writes to `socket`.
   *
   * @see okio.Okio.sink
   */
  @Throws(IOException::class)
  fun sink(socket: Socket): Sink = socket.sink()

  /**
   * Returns a source that reads from `socket`.
   *
   * @see okio.Okio.source
   */
  @Throws(IOException::class)
  fun source(socket: Socket): Source = socket.source()
}
