// Stand-in for MaterialStyledDialogs (javiersantos), which the registry does not serve.
package com.github.javiersantos.materialstyleddialogs.enums;

public enum Style {
    HEADER_WITH_ICON, HEADER_WITH_TITLE, HEADER_WITH_GIF
}
