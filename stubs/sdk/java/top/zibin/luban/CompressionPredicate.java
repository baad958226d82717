// Stand-in for Luban's compression filter: apply(path) false leaves that image uncompressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
