/*
 * Empty ViewModel for the settings screen, holding no state or behaviour.
 */
package fr.welmevan.kaymapcli.ui.setting

import androidx.lifecycle.ViewModel

class SettingViewModel : ViewModel() {}
