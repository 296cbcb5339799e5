/*
 * Custom LinearLayout that shows a list of languages to pick from. Every constructor path ends in
 * the three-argument one, which injects the auth service from the app-wide auth UI component and
 * then inflates the layout. setUp has to come after construction, because it looks up the list
 * view in that layout and reads the user's language through the injected service.
 */
package com.obvaria.app.authui.profile.language.component;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obvaria.app.authui.R;

import app.core.AuthApp;
import app.core.CoreAuthService;
import app.core.AuthUiComponent;
import app.core.Inject;
import kotlin.jvm.internal.Intrinsics;
import app.core.LanguageListAdapter;

public final class ChangeLanguageComponent extends LinearLayout {

    @Inject
    public CoreAuthService coreAuth;

    public RecyclerView recyclerView;

    public LanguageListAdapter languageAdapter;

    public final void setCoreAuth(CoreAuthService coreAuth) {
        Intrinsics.checkNotNullParameter(coreAuth, "<set-?>");
        this.coreAuth = coreAuth;
    }

    public ChangeLanguageComponent(Context context) {
        // Mask 6 has bit 2 set, so the private constructor turns attrs into null, and defStyle
        // ends as 0.
        this(context, null, 6, (byte) 0);
    }

    public ChangeLanguageComponent(Context context, AttributeSet attrs) {
        // Mask 4 lacks bit 2, so the given attrs is kept, with defStyle 0.
        this(context, attrs, 4, (byte) 0);
    }

    private ChangeLanguageComponent(Context context, AttributeSet attrs, int defStyle, byte e) {
        this(context, (defStyle & 2) != 0 ? null : attrs, 0);
    }

    public ChangeLanguageComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AuthApp.AuthFacade componentFacade = AuthApp.AuthFacade;
        AuthUiComponent uiComponent = componentFacade.getAuthUiComponent();
        // Injection runs before inflation, so coreAuth is already set when setUp reads the session
        // cache.
        uiComponent.inject(this);
        LinearLayout.inflate(context, R.layout.auth_ui_change_language_component, this);
    }

    /**
     * Fills the list with the app's language choices, the user's current language checked; a
     * tapped language goes to the callback.
     */
    public final void setUp(app.core.ResultCallback5 callback) {
        this.recyclerView = (RecyclerView) findViewById(com.obrivia.app.R.id.list_languages);
        this.recyclerView.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(getContext()));
        String userLanguage = this.coreAuth.getSessionCache().getLanguage();
        // A null stored language is passed on as an empty string.
        this.languageAdapter = new LanguageListAdapter(AuthApp.AuthFacade.getLanguageConfig().getSelectedLocales(),
                userLanguage != null ? userLanguage : "", callback);
        this.recyclerView.setAdapter(this.languageAdapter);
    }
}
