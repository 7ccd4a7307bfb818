// Stand-in for Material's navigation item selected listener: told the id of the drawer item picked.
package j8;

public interface a_2 {
    void selectNavItem(int itemId);
}
