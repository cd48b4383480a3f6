/*
 * Shows a language picker that stores the chosen language code through LocalStorage, closes itself
 * and then opens the home screen. Each of the three click handlers goes through one private
 * helper, so the language is stored before navigation starts.
 */
package com.belnofen.android.view.Language;

import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.helper.LocalStorage;
import com.belnofen.android.helper.Page;
import com.belnofen.android.view.BaseActivity;

public class LanguageSelectionActivity extends BaseActivity {

    /**
     * Created in setupVariables; the click handlers depend on that hook having run before any
     * click.
     */
    private LocalStorage localStorage;

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_language_selection;
    }

    @Override
    public void setupVariables() {
        localStorage = new LocalStorage(this);
    }

    @OnClick (R.id.textViewLanguageEnglish)
    void onPickedEnglishLanguage() {
        selectLanguageAndOpenNextPage("en");
    }

    @OnClick (R.id.textViewLanguageBangla)
    void onPickedBanglaLanguage() {
        selectLanguageAndOpenNextPage("bn");
    }

    @OnClick (R.id.imageViewLanguageNext)
    void onClickedNext(){
        selectLanguageAndOpenNextPage("en");
    }

    private void selectLanguageAndOpenNextPage(String language) {

        localStorage.setLanguage(language);
        this.finish();
        Page.start(this, ".Home.HomeActivity");
    }

}
