// Stand-in for the wheel view library's skins: Common draws lines around the selected item.
package skins;

public enum WheelSkin {
    Common
}
