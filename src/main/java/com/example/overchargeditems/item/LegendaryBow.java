/*
 * Bow item: main-hand use on the server passes player and stack to BowAbilities.activate.
 */
package com.example.overchargeditems.item;

import com.example.overchargeditems.ability.BowAbilities;

public class LegendaryBow extends AbilityItem {
    public LegendaryBow(Properties properties) {
        super(properties, BowAbilities::activate);
    }
}
