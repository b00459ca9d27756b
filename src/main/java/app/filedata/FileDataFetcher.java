package app.filedata;

import java.io.File;
import java.util.Objects;

import resource.DataResource;

/**
 * Wraps a non-null File. get() returns it, and getDataSource() always reports 1.
 */
public class FileDataFetcher implements DataResource {
  public final Object file;

  public FileDataFetcher(File file) {
    // Rejecting null here means getDataClass() can never throw on a null file.
    Objects.requireNonNull(file, "Argument must not be null");
    this.file = file;
  }

  @Override
  public Class getDataClass() {
    return file.getClass();
  }

  @Override
  public void cleanup() {
  }


  @Override
  public final Object get() {
    return file;
  }

  @Override
  public final int getDataSource() {
    return 1;
  }

}
