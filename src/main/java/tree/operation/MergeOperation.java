package tree.operation;

import query.view.CompoundWrite;
import query.view.Path;

import snapshot.ChildKey;

/**
 * Applies several child writes at once under path. children holds them relative to path.
 */
public class MergeOperation extends Operation {
  public final CompoundWrite children;

  public MergeOperation(OperationSource source, Path path, CompoundWrite children) {
    super(OperationType.Merge, source, path);
    this.children = children;
  }

  @Override
  public Operation operationForChild(ChildKey childKey) {
    // Returns null when the child is untouched, so callers must handle a null result.
    if (this.path.isEmpty()) {
      CompoundWrite childTree = this.children.childCompoundWrite(new Path(childKey));
      // An empty child write means nothing under this child changes.
      if (childTree.isEmpty()) {
        // This child is unaffected
        return null;
      } else if (childTree.getRootNode() != null) {
        // We have a snapshot for the child in question.  This becomes an overwrite of the child.
        return new OverwriteOperation(
            this.source, Path.EMPTY, childTree.getRootNode());
      } else {
        // This is a merge at a deeper level
        return new MergeOperation(this.source, Path.EMPTY, childTree);
      }
    } else {
      // Any other child is outside the merged path and gets no operation.
      if (this.path.getFront().equals(childKey)) {
        return new MergeOperation(
            this.source, this.path.popFront(), this.children);
      } else {
        return null;
      }
    }
  }

  @Override
  public String toString() {
    return String.format(
        "Merge { path=%s, source=%s, children=%s }",
        this.path, this.source, this.children);
  }
}
