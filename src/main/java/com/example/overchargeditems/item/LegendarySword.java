/*
 * Sword item: main-hand use on the server passes player and stack to SwordAbilities.activate.
 */
package com.example.overchargeditems.item;

import com.example.overchargeditems.ability.SwordAbilities;

public class LegendarySword extends AbilityItem {
    public LegendarySword(Properties properties) {
        super(properties, SwordAbilities::activate);
    }
}
