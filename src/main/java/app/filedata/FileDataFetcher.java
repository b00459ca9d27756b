package app.filedata;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

/**
 * Wraps a non-null File. get() returns it, and getSize() always reports 1.
 */
public class FileDataFetcher implements Resource {
  public final Object file;

  public FileDataFetcher(File file) {
    // Rejecting null here means getResourceClass() can never throw on a null file.
    Objects.requireNonNull(file, "Argument must not be null");
    this.file = file;
  }

  @Override
  public Class getResourceClass() {
    return file.getClass();
  }

  @Override
  public void recycle() {
  }


  @Override
  public final Object get() {
    return file;
  }

  @Override
  public final int getSize() {
    return 1;
  }

}
