/*
 * Signals that a listen finished at a path; any source except the user source is accepted, and
 * narrowing keeps the source.
 */
package tree.operation;

import query.view.Path;

import util.Assertions;

import snapshot.ChildKey;

public class ListenCompleteOperation extends Operation {

  public ListenCompleteOperation(OperationSource source, Path path) {
    super(OperationType.ListenComplete, source, path);
    Assertions.check(!source.isUser(), "Can't have a listen complete from a user source");
  }

  @Override
  public Operation operationForChild(ChildKey childKey) {
    // The child key is not compared with the path front: path /a/b narrowed for any child gives
    // /b, and an empty path stays empty.
    if (this.path.isEmpty()) {
      return new ListenCompleteOperation(this.source, Path.EMPTY);
    } else {
      return new ListenCompleteOperation(this.source, this.path.popFront());
    }
  }

  @Override
  public String toString() {
    return String.format(
        "ListenComplete { path=%s, source=%s }",
        this.path, this.source);
  }
}
