/*
 * Turns a list of `uc0` entries into an `AdBreakParameters`: each entry's `a()` string chooses one
 * setter on an `AdBreakParameters.b_2` builder, which receives that entry's `b()` string.
 */
package com.yandex.mobile.ads.video.parser.vmap.configurator;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.impl.uc0;

import java.util.List;

public class a_2 {

    @NonNull
    public AdBreakParameters a(@NonNull List<uc0> parameters) {
        AdBreakParameters.b_2 builder = new AdBreakParameters.b_2();
        for (uc0 parameter : parameters) {
            String parameterValue = parameter.b();
            // Only these three names are used; any other name is skipped. A repeated name calls
            // its setter again with the later value. An empty list gives parameters from an
            // untouched builder, and a null name throws NullPointerException in the switch.
            switch (parameter.a()) {
                case "SessionID":
                    builder.c(parameterValue);
                    break;
                case "PageID":
                    builder.b(parameterValue);
                    break;
                case "CategoryID":
                    builder.a(parameterValue);
                    break;
                default:
                    break;
            }
        }
        return new AdBreakParameters(builder, null);
    }

}
