package com.solretix.json;

import android.view.View;

/**
 * Handles the submit button of the native challenge screen. It builds a ChallengeInput from the
 * control that matches the screen's UI type and sends it as a ChallengeRequest.
 */
final class SubmitClickListener implements setFontFeatureSettings.ClickHandler {
    /**
     * Shared by every instance. Each path below rewrites one of these two fields modulo 128 as a
     * side effect.
     */
    private static int toggleCounter = 0;
    private static int toggleSeed = 1;
    private setTextLocales locales;

    SubmitClickListener(setTextLocales setlocales) {
        this.locales = setlocales;
    }

    @Override
    public final void onClick(View view) {
        // Logged before any input is read, so the press is recorded even when the disabled-button
        // check returns without sending.
        AnalyticsTracker.getInstance().log("Native Challenge Screen", "Submit authentication pressed", null);
        ChallengeInput input = new ChallengeInput();
        // The UI type is dispatched on its hashCode and then confirmed with equals. A null type
        // would fail at hashCode.
        String uiType = setTextLocales.access$47700(this.locales);
        int hashCode = uiType.hashCode();
        int i1 = 75;
        int i2 = 91;
        int i3 = 0;
        // 0..3 for the UI type codes "01".."04", -1 otherwise
        int typeIndex;
        // Example: "01" hashes to 48*31+49 = 1537, so "02" to "04" give 1538 to 1540. The equals
        // checks reject other strings with the same hash, which map to -1.
        switch (hashCode) {
            case 1537:
                {
                    if ((uiType.equals("01") ? 24 : 17) != 24) {
                        typeIndex = -1;
                        break;
                    }
                    int counter = toggleCounter;
                    int i5 = counter & ~0x75 | ~counter & 0x75;
                    int i6 = (counter & 0x75) << 1;
                    int i7 = (i5 ^ i6) + ((i5 & i6) << 1);
                    toggleSeed = i7 % 128;
                    int i8 = i7 % 2;
                    int i9 = counter + 125;
                    toggleSeed = i9 % 128;
                    int i10 = i9 % 2;
                    typeIndex = 0;
                    break;
                }
            case 1538:
                if ((uiType.equals("02") ? 91 : 8) != 8) {
                    int counter = toggleCounter;
                    int i5 = counter & 5;
                    int i6 = (counter ^ 5 | i5) << 1;
                    int i7 = -(~i5 & (counter | 5));
                    int i8 = ((i6 | i7) << 1) - (i6 ^ i7);
                    toggleSeed = i8 % 128;
                    int i9 = i8 % 2;
                    int i10 = counter + 34;
                    int i11 = ~i10 + ((i10 & ~0) << 1);
                    toggleSeed = i11 % 128;
                    int i12 = i11 % 2;
                    typeIndex = 1;
                    break;
                }
                typeIndex = -1;
                break;
            case 1539:
                if ((uiType.equals("03") ? 12 : 30) != 30) {
                    int seed = toggleSeed;
                    int i5 = seed & ~0x17 | ~seed & 0x17;
                    int i6 = (seed & 0x17) << 1;
                    int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
                    int i8 = i7 % 128;
                    toggleCounter = i8;
                    int i9 = i7 % 2;
                    int i10 = i8 & 0x4b;
                    int i11 = i8 ^ 0x4b | i10;
                    int i12 = ((i10 | i11) << 1) - (i11 ^ i10);
                    toggleSeed = i12 % 128;
                    int i13 = i12 % 2;
                    typeIndex = 2;
                    break;
                }
                typeIndex = -1;
                break;
            case 1540:
                {
                    if ((uiType.equals("04") ? 2 : 39) != 2) {
                        typeIndex = -1;
                        break;
                    }
                    int seed = toggleSeed;
                    int i5 = (seed & ~9 | ~seed & 9) + ((seed & 9) << 1);
                    toggleCounter = i5 % 128;
                    int i6 = i5 % 2;
                    int i7 = seed & 9;
                    int i8 = i7 + (seed ^ 9 | i7);
                    toggleCounter = i8 % 128;
                    int i9 = i8 % 2;
                    typeIndex = 3;
                    break;
                }
            default:
                typeIndex = -1;
                break;
        }
        l2: {
            // Index 0 reads a text field, 1 reads a selected index, 2 reads a stored string, and 3
            // only sets confirmed. For -1, no field of input is set here.
            if (typeIndex != 0) {
                int i5 = 15;
                int i6;
                if (typeIndex != 1) {
                    if (typeIndex == 2) {
                        // A non-empty stored string is sent as the data entry. When it is empty,
                        // "" is sent only if access$21800 is true; otherwise dataEntry stays
                        // unset.
                        if ((setTextLocales.access$32400(this.locales).isEmpty() ? 40 : i5) != 40) {
                            int i7 = toggleCounter + 92 - 0 - 1;
                            toggleSeed = i7 % 128;
                            if ((i7 % 2 == 0 ? 0 : 1) != 1) {
                                input.dataEntry = TextValue.of(setTextLocales.access$32400(this.locales));
                                throw null;
                            }
                            input.dataEntry = TextValue.of(setTextLocales.access$32400(this.locales));
                            int i8 = toggleCounter + 63;
                            toggleSeed = i8 % 128;
                            int i9 = i8 % 2;
                        } else if ((setTextLocales.access$21800(this.locales) ? 0 : 1) != 1) {
                            int seed = toggleSeed;
                            int i7 = seed & 0x1d;
                            int i8 = -(-(seed ^ 0x1d | i7));
                            int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
                            toggleCounter = i9 % 128;
                            if ((i9 % 2 != 0 ? 1 : 0) != 0) {
                                input.dataEntry = TextValue.of("");
                                throw null;
                            }
                            input.dataEntry = TextValue.of("");
                            int seed1 = toggleSeed;
                            int i10 = seed1 & 0x65;
                            int i11 = seed1 ^ 0x65 | i10;
                            int i12 = (i10 & i11) + (i11 | i10);
                            toggleCounter = i12 % 128;
                            int i13 = i12 % 2;
                        }
                    } else if (typeIndex == 3) {
                        // This type sends no data entry, only the confirmed flag.
                        input.confirmed = true;
                        int counter = toggleCounter;
                        int i7 = counter & 0x39;
                        int i8 = (counter ^ 0x39 | i7) << 1;
                        int i9 = -((counter | 0x39) & ~i7);
                        i6 = (i8 ^ i9) + ((i9 & i8) << 1);
                        toggleSeed = i6 % 128;
                        int i10 = i6 % 2;
                    }
                } else {
                    l3: {
                        // A selection counts only when the holder is non-null and selectedIndex is
                        // not -1. Otherwise control falls to the empty/disable handling below.
                        if ((setTextLocales.access$34400(this.locales) != null ? 1 : 0) == 1) {
                            int counter = toggleCounter;
                            int i7 = counter ^ 0x59;
                            int i8 = (counter & 0x59 | i7) << 1;
                            int i9 = -i7;
                            int i10 = (i8 & i9) + (i8 | i9);
                            toggleSeed = i10 % 128;
                            if ((i10 % 2 == 0 ? 37 : 42) != 42) {
                                int index = setTextLocales.access$34400(this.locales).selectedIndex;
                                int i11 = 46 / 0;
                                if ((index != -1 ? 1 : 0) == 0) {
                                    break l3;
                                }
                            } else if ((setTextLocales.access$34400(this.locales).selectedIndex != -1 ? 0 : 1) != 0) {
                                break l3;
                            }
                            int counter1 = toggleCounter;
                            int i11 = (counter1 & 0xf) + (counter1 | 0xf);
                            toggleSeed = i11 % 128;
                            int i12 = i11 % 2;
                            setTextLocales screen = this.locales;
                            // The chosen option is looked up in the access$25000 list at
                            // selectedIndex, so that index must lie within the list.
                            setTextLocales.access$40300(screen, setTextLocales.access$38400(screen), true);
                            setTextLocales owner = this.locales;
                            setTextLocales.access$47800(owner,
                                    ((SelectOption) setTextLocales.access$25000(owner).get(setTextLocales.access$34400(this.locales).selectedIndex)).value);
                            // Only a non-empty access$46700 string becomes the data entry.
                            // Otherwise the input goes out without one.
                            if ((!setTextLocales.access$46700(this.locales).isEmpty() ? 74 : 65) != 65) {
                                int counter2 = toggleCounter;
                                int i13 = counter2 & 0x39;
                                int i14 = ((counter2 | 0x39) & ~i13) - ~(i13 << 1) - 1;
                                toggleSeed = i14 % 128;
                                int i15 = i14 % 2;
                                input.dataEntry = TextValue.of(setTextLocales.access$46700(this.locales));
                                int i16 = toggleCounter + 99;
                                toggleSeed = i16 % 128;
                                int i17 = i16 % 2;
                            }
                            // Leaving here skips the fallback below, so a made selection never
                            // disables the button.
                            break l2;
                        }
                    }
                    // With no selection, "" is sent if access$21800 holds. Otherwise the button is
                    // disabled, which makes the enabled check before sending re-enable it and
                    // return without a request.
                    if ((setTextLocales.access$21800(this.locales) ? 0 : 1) != 1) {
                        int i7 = toggleCounter + 97;
                        toggleSeed = i7 % 128;
                        if ((i7 % 2 == 0 ? 1 : 0) != 0) {
                            input.dataEntry = TextValue.of("");
                            int i8 = 36 / 0;
                        } else {
                            input.dataEntry = TextValue.of("");
                        }
                        int seed = toggleSeed;
                        int i8 = seed | 0x71;
                        int i9 = i8 << 1;
                        int i10 = -(~(seed & 0x71) & i8);
                        int i11 = (i9 & i10) + (i10 | i9);
                        toggleCounter = i11 % 128;
                        int i12 = i11 % 2;
                    } else {
                        setTextLocales.access$47900(this.locales).setEnabled(false);
                        int seed = toggleSeed;
                        int i7 = seed & 0xb;
                        int i8 = seed | 0xb;
                        i6 = ((i7 | i8) << 1) - (i8 ^ i7);
                        toggleCounter = i6 % 128;
                        int i9 = i6 % 2;
                    }
                }
            } else {
                // A non-null, non-empty text is sent as its string form. Otherwise "" is sent only
                // if access$21800 is true, and no data entry is set if it is false.
                if ((setTextLocales.access$39600(this.locales).getInstance() == null ? 10 : i1) != 10) {
                    int counter = toggleCounter;
                    int i5 = counter & 0x69;
                    int i6 = ((counter | 0x69) & ~i5) + (i5 << 1);
                    toggleSeed = i6 % 128;
                    if ((i6 % 2 == 0 ? 45 : 49) != 49) {
                        setTextLocales.access$39600(this.locales).getInstance().length();
                        throw null;
                    }
                    if ((setTextLocales.access$39600(this.locales).getInstance().length() > 0 ? 40 : i2) == 40) {
                        int counter1 = toggleCounter;
                        int i7 = counter1 & 0x3f;
                        int i8 = (counter1 ^ 0x3f | i7) << 1;
                        int i9 = -((counter1 | 0x3f) & ~i7);
                        int i10 = (i8 & i9) + (i9 | i8);
                        toggleSeed = i10 % 128;
                        int i11 = i10 % 2;
                        input.dataEntry = TextValue.of(setTextLocales.access$39600(this.locales).getInstance().toString());
                        int seed = toggleSeed;
                        int i12 = ((seed | 5) << 1) - (~seed & 5 | seed & ~5);
                        toggleCounter = i12 % 128;
                        int i13 = i12 % 2;
                        break l2;
                    }
                }
                if ((setTextLocales.access$21800(this.locales) ? 1 : 0) == 1) {
                    int seed = toggleSeed;
                    int i5 = (seed & 0x23) + (seed | 0x23);
                    toggleCounter = i5 % 128;
                    int i6 = i5 % 2;
                    input.dataEntry = TextValue.of("");
                    int counter = toggleCounter;
                    int i7 = counter & ~9 | ~counter & 9;
                    int i8 = (counter & 9) << 1;
                    int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
                    toggleSeed = i9 % 128;
                    int i10 = i9 % 2;
                }
            }
        }
        // A disabled button means nothing is sent: it is switched back on and the method returns
        // before any request is built.
        if ((setTextLocales.access$47900(this.locales).isEnabled() ? 1 : 0) != 1) {
            setTextLocales.access$47900(this.locales).setEnabled(true);
            int seed = toggleSeed;
            int i5 = seed ^ 0x13;
            int i6 = -(-((seed & 0x13) << 1));
            int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
            toggleCounter = i7 % 128;
            if ((i7 % 2 == 0 ? 1 : i3) != 1) {
                throw null;
            }
            return;
        }
        int seed = toggleSeed;
        int i5 = (seed & 0x43) + (seed | 0x43);
        toggleCounter = i5 % 128;
        if ((i5 % 2 != 0 ? 0 : 1) != 1) {
            String label = setTextLocales.access$47500(this.locales).optionLabel;
            throw null;
        }
        l4: {
            // optionState is set only when optionLabel is non-null and non-empty. SELECTED needs a
            // non-null access$37400 with a nonzero checkedState; anything else gives NOT_SELECTED.
            if ((setTextLocales.access$47500(this.locales).optionLabel != null ? 22 : 89) != 89) {
                int counter = toggleCounter;
                int i6 = (counter & 0x69) + (counter | 0x69);
                toggleSeed = i6 % 128;
                int i7 = i6 % 2;
                if ((!setTextLocales.access$47500(this.locales).optionLabel.isEmpty() ? 50 : 19) == 50) {
                    int seed1 = toggleSeed;
                    int i8 = (seed1 & 2) + (seed1 | 2) - 0 - 1;
                    toggleCounter = i8 % 128;
                    int i9 = i8 % 2;
                    if ((setTextLocales.access$37400(this.locales) != null ? 0 : 1) == 0) {
                        int counter1 = toggleCounter;
                        int i10 = (counter1 ^ 0x6f) + ((counter1 & 0x6f) << 1);
                        toggleSeed = i10 % 128;
                        int i11 = i10 % 2;
                        if ((setTextLocales.access$37400(this.locales).checkedState != 0 ? 29 : 94) == 29) {
                            int seed2 = toggleSeed;
                            int i12 = ((seed2 | 0x5f) << 1) - (seed2 ^ 0x5f);
                            toggleCounter = i12 % 128;
                            if ((i12 % 2 != 0 ? 67 : 30) != 30) {
                                input.optionState = OptionState.SELECTED;
                                int i13 = 6 / 0;
                                break l4;
                            }
                            input.optionState = OptionState.SELECTED;
                            break l4;
                        }
                    }
                    input.optionState = OptionState.NOT_SELECTED;
                    int seed2 = toggleSeed;
                    int i10 = seed2 & 0x27;
                    int i11 = (seed2 | 0x27) & ~i10;
                    int i12 = -(-(i10 << 1));
                    int i13 = ((i11 | i12) << 1) - (i11 ^ i12);
                    toggleCounter = i13 % 128;
                    int i14 = i13 % 2;
                }
            }
        }
        // The request pairs access$47500 with the input built above. It is handed over before
        // access$18300 runs with access$42500, the same order the resend handler uses.
        setTextLocales.access$48000(this.locales, new ChallengeRequest(setTextLocales.access$47500(this.locales), input));
        setTextLocales screen = this.locales;
        setTextLocales.access$18300(screen, setTextLocales.access$42500(screen));
        int counter = toggleCounter;
        int i6 = (counter ^ 0x25 | counter & 0x25) << 1;
        int i7 = -(~counter & 0x25 | counter & ~0x25);
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        toggleSeed = i8 % 128;
        int i9 = i8 % 2;
    }
}
