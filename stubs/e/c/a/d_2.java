// Stand-in for XXPermissions' OnPermissionCallback: a = onDenied(permissions, never), b = onGranted(permissions, all).
package e.c.a;

import java.util.List;

public interface d_2 {

    void a(List<String> permissions, boolean never);

    void b(List<String> permissions, boolean all);
}
