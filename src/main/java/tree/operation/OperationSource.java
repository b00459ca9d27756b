/*
 * Describes where an operation came from, user or server, with optional query parameters and a
 * tagged flag. The two shared constants cover the untagged cases without query parameters.
 */
package tree.operation;

import util.Assertions;

import params.QueryParams;

public class OperationSource {

  public static final OperationSource USER_SOURCE =
      new OperationSource(SourceType.User, null, false);
  public static final OperationSource SERVER_SOURCE =
      new OperationSource(SourceType.Server, null, false);

  public final SourceType type;
  public final QueryParams queryParams;
  public final boolean tagged;

  public OperationSource(SourceType sourceType, QueryParams queryParams, boolean tagged) {
    this.type = sourceType;
    this.queryParams = queryParams;
    this.tagged = tagged;
    // Only server sources may be tagged, so a tagged user source fails this check at construction.
    Assertions.check(!tagged || this.isServer(), "");
  }

  /**
   * Builds the tagged server source for one specific query.
   */
  public static OperationSource forServerQuery(QueryParams queryParams) {
    return new OperationSource(SourceType.Server, queryParams, true);
  }

  public boolean isServer() {
    return SourceType.Server.equals(this.type);
  }

  public boolean isUser() {
    return SourceType.User.equals(this.type);
  }

  @Override
  public String toString() {
    return "OperationSource{"
        + "source="
        + type
        + ", queryParams="
        + queryParams
        + ", tagged="
        + tagged
        + '}';
  }

  public enum SourceType {
    User,
    Server,
  }
}
