/*
 * Shows a scrolling reference list of spells built from a table held in the activity. It also
 * shows a banner ad, starts loading a rewarded ad up front, and offers a points dialog from the
 * action bar menu. onCreate turns each spellData row into a SpellEntry holding a name and a
 * multi-line detail string, collects them in spellEntries in table order, and hands that list to a
 * SpellListAdapter on the ListView. prefs and rewardedAdManager are created in onCreate and kept
 * in public fields, and the points dialog reads the stored total from prefs. The Up arrow and the
 * system back button both go through onBackPressed, which ends with finish().
 */
package android.potter.zaltavan.hogwarts.tutorial;

import app.media.PrefsStore;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.AdView;

import dev.the.zaltavan.R;

import java.util.ArrayList;

import app.spell.adapter.SpellEntry;
import app.spell.adapter.SpellListAdapter;
import app.spell.adapter.SpellTutorialButtonListener;
import app.spell.adapter.SpellTutorialDismissListener;
import zaltavan.ads.RewardedAdManager;

/**
 * The view, list and service fields are public and stay null until onCreate fills them; only
 * spellData is set when the object is built. Because it extends AppCompatActivity, the action bar
 * calls below use the AppCompat support action bar.
 */
public class SpellTutorialActivity extends AppCompatActivity {

    /**
     * Banner view looked up by R.id.adView in onCreate, which sends it a single request built with
     * default settings; nothing else in this class uses it afterwards.
     */
    public AdView adView;

    /**
     * ListView from R.id.list that shows the spells; its adapter is set once, as the last step of
     * onCreate.
     */
    public ListView spellList;
    /**
     * Entry i is built from spellData[i], so the list follows table order with no sorting or
     * filtering. It is filled only in onCreate and not changed afterwards.
     */
    public ArrayList<SpellEntry> spellEntries;

    /**
     * Wraps the app's preferences. The points dialog reads its public preferences field directly
     * under the key total_points, so this must have been created in onCreate before that menu item
     * is chosen.
     */
    public PrefsStore prefs;

    /**
     * Public like the other fields, so any object given this activity can reach it. A recreated
     * activity builds a new manager and starts a new load.
     */
    public RewardedAdManager rewardedAdManager;


    /**
     * Each row is read by position: index 0 becomes the list title, and indexes 1, 2 and 3 are
     * joined below as the detail text. A row needs at least four entries, or onCreate throws
     * ArrayIndexOutOfBoundsException. Entries after index 3 are the rest of a description split at
     * a semicolon, and are added after it.
     */
    public String spellData[][] = {
            {"Aberto", "Type: Charm", "Pronunciation: Ah-bare-toh", "Description: A spell used to open doors."},
            {"Accio", "Type: Charm", "Pronunciation: AK-ee-oh", "Description: Summons an object towards the caster. "},
            {"Aguamenti", "Type: Charm, Conjuration", "Pronunciation: AH-gwah-MEN-tee", "Description: Produces a clean, drinkable jet of water from the wand tip. "},
            {"Alarte Ascendare", "Type: Charm", "Pronunciation: a-LAR-tay a-SEN-der-ay", "Description: Shoots the target high into the air. "},
            {"Alohomora ", "Type: Charm", "Pronunciation: ah-LOH-ho-MOR-ah", "Description: Unlocks doors and other locked objects."},
            {"Amato Animo Animato Animagus", "Type: Transfiguration", "Pronunciation: ah-MAH-toh ah-NEE-moh ah-nee-MAH-toh an-a-MAY-jus", "Description: Spell used as part of the process of becoming an Animagus. "},
            {"Anapneo", "Type: Healing Spell, Vanishment", "Pronunciation: ah-NAP-nee-oh", "Description: Clears the target's airway if they are choking on something. "},
            {"Anteoculatia", "Type: Dark charm", "Pronunciation: an-tee-oh-kyoo-LAY-chee-ah", "Description: Causes the target to grow antlers."},
            {"Aparecium", "Type: Charm", "Pronunciation: AH-par-EE-see-um", "Description: Reveals secret messages written in invisible ink, or any other hidden markings. Also works against Concealing charms "},
            {"Appare Vestigium", "Type: Charm", "Pronunciation: ah-PAR-ay ves-TEE-jee-um", "Description: Reveals traces of magic, including footprints and track marks."},
            {"Aqua Eructo", "Type: Charm", "Pronunciation: A-kwa ee-RUCK-toh", "Description: This spell is used to create, and control, a jet of clear water from the tip of the wand", " it is probably related to Aguamenti. "},
            {"Arania Exumai", "Type: Charm", "Pronunciation: ah-RAHN-ee-a EKS-su-may", "Description: Drives away spiders, including Acromantulas. "},
            {"Arresto Momentum", "Type: Charm", "Pronunciation: ah-REST-oh mo-MEN-tum", "Description: Decreases the velocity of a moving target. Can be used on multiple targets, as well as on the caster themselves. "},
            {"Ascendio", "Type: Charm", "Pronunciation: ah-SEN-dee-oh", "Description: Lifts the caster high into the air. The charm also works underwater, propelling the caster above the surface. "},
            {"Avada Kedavra", "Type: Curse", "Pronunciation: ah-VAH-dah keh-DAV-rah", "Description:Causes instantaneous death."},
            {"Avifors ", "Type: Transfiguration", "Pronunciation: AH-vi-fors", "Description: Transforms the target into a bird."},
            {"Avenseguim", "Type: Charm", "Pronunciation: ah-ven-SEH-gwim", "Description: Turns an object into a tracking device."},
            {"Avis", "Type: Conjuration, Charm", "Pronunciation: AH-viss", "Description: Conjures a flock of birds from the tip of the wand. When used in conjunction with Oppugno, it can be used offensively."},
            {"Baubillious", "Type: Charm", "Pronunciation: baw-BILL-ee-us", "Description: The exact effects of the spell are unknown, though it presumably is of damaging nature and it produces a bolt of white light from the tip of the wand."},
            {"Bombarda", "Type: Charm", "Pronunciation: bom-BAR-dah", "Description: Provokes a small explosion."},
            {"Bombarda Maxima", "Type: Charm", "Pronunciation: BOM-bar-dah MAX-ih-mah", "Description: Creates a large explosion capable of removing entire walls. A more advanced and more powerful form of the Exploding Charm."},
            {"Brackium Emendo", "Type: Charm, Healing Spell", "Pronunciation: BRA-key-um ee-MEN-doh", "Description: If used correctly, it is claimed that this spell will heal broken bones", " this theory is supported by the etymology."},
            {"Calvorio", "Type: Curse", "Pronunciation: cal-VOR-ee-oh", "Description: Removes the victim's hair."},
            {"Cantis", "Type: Charm", "Pronunciation: CAN-tiss", "Description: Causes the victim to burst uncontrollably into song."},
            {"Capacious extremis", "Pronunciation: ca-PAY-shus ex-TREEM-us", "Type: Charm", "Description: Expands the internal dimensions of an object without affecting the external dimensions, enhancing its capacity, and rendering its contents lighter."},
            {"Carpe Retractum ", "Type: Charm", "Pronunciation: CAR-pay ruh-TRACK-tum", "Description: Produces a rope of light used to pull objects towards the caster, or, if the target is fixed in place, to pull the caster towards the target."},
            {"Cave inimicum", "Type: Charm", "Pronunciation: CAH-vay uh-NIM-i-kuhm", "Description: Produces a boundary that keeps the caster hidden from others."},
            {"Circumrota", "Type: Charm", "Pronunciation: SIR-cum-roh-tuh", "Description: Rotates objects."},
            {"Cistem Aperio", "Type: Charm", "Pronunciation: SIS-tem uh-PE-ree-o", "Description: Opens chests and boxes."},
            {"Colloportus", "Type: Charm", "Pronunciation: cul-loh-POR-tus", "Description: Locks doors and all things that can be locked. It is the counter-charm to the Unlocking Spell."},
            {"Colloshoo", "Type: Hex", "Pronunciation: CAWL-low-shoo", "Description: Sticks the target's shoes to the ground."},
            {"Colovaria", "Type: Charm", "Pronunciation: co-loh-VA-riah", "Description: Changes the target's colour."},
            {"Confringo ", "Type: Curse", "Pronunciation: kon-FRING-goh", "Description: Produces a fiery explosion."},
            {"Confundo", "Type: Charm", "Pronunciation: con-FUN-doh", "Description: Causes the victim to become confused and befuddled."},
            {"Crucio", "Type: Curse", "Pronunciation: KROO-see-oh", "Description: Inflicts intense pain on the recipient of the curse. This curse does not physically harm the victim, but may in extreme cases drive them insane."},
            {"Defodio ", "Type: Charm", "Pronunciation: deh-FOH-dee-oh", "Description: Allows the caster to dig and carve through the target."},
            {"Deletrius", "Type: Charm", "Pronunciation: deh-LEE-tree-us", "Description: Counter-charm to the Reverse Spell, vanishing the image of the last spell cast. It may also disintegrate other certain images."},
            {"Densaugeo", "Type: Hex", "Pronunciation: den-SAW-jee-oh", "Description: This hex causes the victim's teeth to grow rapidly."},
            {"Deprimo", "Type: Charm", "Pronunciation: deh-PREEM-oh", "Description: Charm used to blast holes in the ground."},
            {"Depulso", "Type: Charm", "Pronunciation: deh-PUL-soh", "Description: Sends the target away from the caster. It is the counter-charm to the Summoning Charm."},
            {"Descendo", "Type: Charm", "Pronunciation: deh-SEN-doh", "Description: Causes object to fall or move downwards."},
            {"Diffindo", "Type: Charm", "Pronunciation: dih-FIN-doh", "Description: Used to precisely cut or tear objects."},
            {"Diminuendo", "Type: Charm", "Pronunciation: dim-in-YEW-en-DOUGH", "Description: Forces the target to shrink."},
            {"Dissendium", "Type: Charm", "Pronunciation: dih-SEN-dee-um", "Description: Used to open passages."},
            {"Draconifors", "Type: Transfiguration", "Pronunciation: drah-KOH-nih-fors", "Description: Transforms the target into a dragon."},
            {"Ducklifors", "Type: Transfiguration, Jinx", "Pronunciation: DUCK-lih-fors", "Description: Transforms the target into a duck."},
            {"Duro", "Type: Charm", "Pronunciation: DYOO-roh", "Description: Turns an object to stone."},
            {"Engorgio ", "Type: Charm", "Pronunciation: en-GOR-jee-oh", "Description: Causes the target to swell in physical size. Its counter-charm is the Shrinking Charm."},
            {"Engorgio Skullus", "Type: Dark charm", "Pronunciation: in-GORE-jee-oh SKUH-las", "Description: Causes the victim's skull to swell disproportionately."},
            {"Entomorphis", "Type: Jinx, Transfiguration", "Pronunciation: en-TOE-morph-is", "Description: This jinx is used to transform the target into an insectoid for a short time."},
            {"Episkey", "Type: Healing Spell", "Pronunciation: ee-PIS-key", "Description: Used to heal relatively minor injuries, such as broken bones and cartilage."},
            {"Epoximise", "Type: Transfiguration", "Pronunciation: ee-POX-i-mise", "Description: Adheres one object to another, as if they had been glued together."},
            {"Erecto", "Type: Charm", "Pronunciation: eh-RECK-toh", "Description: Used to erect a tent or other upright structure."},
            {"Evanesce", "Type: Transfiguration", "Pronunciation: ev-an-ES-key", "Description: Vanishes the target"},
            {"Evanesco", "Type: Transfiguration", "Pronunciation: ev-an-ES-koh", "Description: Vanishes the target. Vanished things go 'into non-being, which is to say, everything.'"},
            {"Everte Statum", "Type: Spell", "Pronunciation: ee-VER-tay STAH-tum", "Description: Throws the victim backward, similarly to being thrown."},
            {"Expecto Patronum ", "Type: Charm", "Pronunciation: ecks-PECK-toh pah-TROH-numb", "Description: This charm is a highly powerful and advanced protective spell which will conjure a spirit guardian of their positive emotions to defend against dark creatures", " it can also send messages to other witches or wizards. The Patronus takes the form of an animal, unique to each person who casts it. The form of a Patronus can change when one has undergone a period of heightened emotion."},
            {"Expelliarmus", "Type: Charm", "Pronunciation: ex-PELL-ee-ARE-muss", "Description: Forces whatever an opponent is holding to fly out of their hand. It was considered to be Harry Potter's signature spell."},
            {"Expulso", "Type: Curse", "Pronunciation: ecks-PUHL-soh", "Description: Provokes an explosion, unique in that it uses pressure to do so as opposed to heat."},
            {"Ferula", "Type: Conjuration, Healing spell", "Pronunciation: fer-ROOL-lah", "Description: Conjures up bandages and wraps them around a wound, splinting any broken bones."},
            {"Fianto Duri", "Type: Charm", "Pronunciation: fee-AN-toh DOO-ree", "Description: A defensive charm which, based on the etymology, strengthens shield spells, and perhaps objects in general, in a similar way to Duro."},
            {"Finestra", "Type: Charm", "Pronunciation: fi-NESS-tra", "Description: Shatters glass."},
            {"Finite Incantatem", "Type: Counter-Spell", "Pronunciation: fi-NEE-tay in-can-TAH-tem", "Description: Terminates all spell effects in the vicinity of the caster."},
            {"Flagrante", "Type: Curse", "Pronunciation: flah-GRAHN-tay", "Description: Causes objects to burn on contact."},
            {"Flagrate", "Type: Charm", "Pronunciation: flah-GRAH-tay", "Description: Writes in midair with firey marks."},
            {"Flintifors", "Type: Transfiguration", "Pronunciation: FLINT-i-fors", "Description: Transforms objects into matchboxes."},
            {"Flipendo", "Type: Jinx", "Pronunciation: fli-PEN-doh", "Description: Knocks objects and creatures backwards."},
            {"Flipendo Duo ", "Type: Jinx", "Pronunciation: flih-PEN-doh DOO-oh", "Description: A more powerful version of Flipendo."},
            {"Flipendo Maxima", "Type: Jinx", "Pronunciation: flih-PEN-doh MAXI-ma", "Description: A more powerful version of the Knockback Jinx, which threw the target back at a much greater force."},
            {"Flipendo Tria", "Type: Jinx", "Pronunciation: flih-PEN-doh TREE-ah", "Description: A more powerful version of Flipendo Duo", " it is said to resemble a miniature tornado."},
            {"Fumos", "Type: Charm", "Pronunciation: FYOO-moss", "Description: Defensive smokescreen that hinders visibility."},
            {"Furnunculus", "Type: Jinx", "Pronunciation: fer-NUN-kyoo-luss", "Description: Covers the target in boils (or pimples)."},
            {"Geminio", "Type: Charm", "Pronunciation: jeh-MIH-nee-oh", "Description: Duplicates the target. When used to duplicate objects indefinitely on purpose, is known as the Gemino Curse."},
            {"Glacius", "Type: Charm", "Pronunciation: GLAY-see-us", "Description: Freezes the target with icy-cold air."},
            {"Glacius Duo", "Type: Charm", "Pronunciation: GLAY-see-us DOO-oh", "Description: A more powerful version of Glacius."},
            {"Glacius Tria", "Type: Charm", "Pronunciation: GLAY-see-us TREE-ah", "Description: A more powerful version of Glacius Duo."},
            {"Glisseo", "Type: Charm", "Pronunciation: GLISS-ee-oh", "Description: Causes the steps on a stairway to flatten into a slide."},
            {"Harmonia Nectere Passus", "Type: Charm", "Pronunciation: har-MOH-nee-a NECK-teh-ray PASS-us", "Description: Repairs a Vanishing Cabinet."},
            {"Herbifors", "Type: Transfiguration", "Pronunciation: her-BI-fors", "Description: This spell causes flowers to sprout from the victim."},
            {"Herbivicus", "Type: Charm", "Pronunciation: her-BIV-i-cuss", "Description: Rapidly grows plants."},
            {"Homenum Revelio", "Type: Charm", "Pronunciation: HOM-eh-num reh-VEH-lee-oh", "Description: Reveals human presence in the vicinity of the caster."},
            {"Illegibilus", "Type: Charm", "Pronunciation: i-LEDJ-i-bull-is", "Description: Makes writing impossible to read."},
            {"Immobulus", "Type: Charm", "Pronunciation: ih-MOH-byoo-luhs", "Description: Immobilises and stops the actions of the target. It works both on living and inanimate things."},
            {"Impedimenta", "Type: Jinx", "Pronunciation: im-ped-ih-MEN-tah", "Description: Slows down or stops the target."},
            {"Imperio", "Type: Curse", "Pronunciation: im-PEER-ee-oh", "Description: Places the victim completely under the caster's control. The victim is put into a trance-like state, and becomes very suggestible to the commands of the caster. However, those who are strong willed may learn to resist it. One of the three 'Unforgivable Curses,' the use of this curse on another human results in capital punishment or life sentence in Azkaban."},
            {"Impervius", "Type: Charm", "Pronunciation: im-PUR-vee-us", "Description: Makes an object repel water and mist."},
            {"Inanimatus Conjurus", "Type: Transfiguration", "Pronunciation: in-an-ih-MAH-tus CON-jur-us", "Description: It is a spell of unknown effect, most likely used to conjure an inanimate object."},
            {"Incarcerous", "Type: Conjuration", "Pronunciation: in-KAR-ser-us", "Description: Ties up the target with ropes conjured from thin air."},
            {"Incendio", "Type: Charm, Conjuration", "Pronunciation: in-SEN-dee-oh", "Description: Produces fire."},
            {"Incendio Duo", "Type: Charm", "Pronunciation: in-SEN-dee-oh DOO-oh", "Description: A stronger version of Incendio."},
            {"Incendio Tria", "Type: Charm", "Pronunciation: in-SEN-dee-oh TREE-ah", "Description: An improvement over both Incendio and Incendio Duo."},
            {"Inflatus", "Type: Jinx", "Pronunciation: in-FLAY-tus", "Description: Inflates the target, filling it with air."},
            {"Informous", "Type: Charm", "Pronunciation: in-FOR-m-es", "Description: Informous is a spell that is used to complete one's Folio Bruti. "},
            {"Locomotor Wibbly", "Type: Curse, Jinx", "Pronunciation: loh-koh-MOH-tor WIB-lee", "Description: Causes the victim's legs to collapse as if they were turned to jelly."},
            {"Lacarnum Inflamari", "Type: Charm", "Pronunciation: la-KAR-num in-flah-MAR-ee", "Description: Ignites cloaks."},
            {"Langlock", "Type: Jinx", "Pronunciation: LANG-lock", "Description: Sticks a victim's tongue to the roof of their mouth. Created by Severus Snape."},
            {"Lapifors", "Type: Transfiguration", "Pronunciation: LAP-ih-forz", "Description: Transforms the target into a rabbit."},
            {"Legilimens", "Type: Charm", "Pronunciation: Le-JIL-ih-mens", "Description: Allows the caster to delve into the mind of the victim, allowing the caster to see the memories, thoughts, and emotions of the victim."},
            {"Levicorpus", "Type: Jinx", "Pronunciation: leh-vee-COR-pus", "Description: Hoists people up into the air by their ankle."},
            {"Liberacorpus", "Type: Counter-Jinx", "Pronunciation: LIB-er-ah-cor-pus", "Description: The counter-jinx to Levicorpus."},
            {"Locomotor ", "Type: Charm", "Pronunciation: loh-kuh-MOH-tor", "Description: Allows a witch or wizard to levitate a target a few inches off of the ground and then move said object in any given direction."},
            {"Locomotor Mortis", "Type: Curse", "Pronunciation: LOH-koh-moh-tor MOR-tis", "Description: Sticks legs together."},
            {"Lumos", "Type: Charm", "Pronunciation: LOO-mos", "Description: Illuminates the tip of the caster's wand, allowing the caster to see in the dark."},
            {"Lumos Duo", "Type: Charm", "Pronunciation: LOO-mos DOO-oh", "Description: Creates a focused beam of light from the end of the wand. It is a variant of the Wand-Lighting Charm."},
            {"Lumos Maxima", "Type: Charm", "Pronunciation: LOO-mos Ma-cks-ima", "Description: Produces a blinding flash of bright white light from the tip of the wand. It is a variant of the Wand-Lighting Charm."},
            {"Lumos Solem", "Type: Charm", "Pronunciation: LOO-mos SO-lem", "Description: Produce a blinding flash of sunlight. It is a variant of the Wand-Lighting Charm."},
            {"Meteolojinx Recanto", "Type: Counter-Charm", "Pronunciation: mee-tee-OH-loh-jinks reh-CAN-toh.", "Description: Causes weather effects caused by jinxes to cease."},
            {"Mimblewimble", "Type: Curse", "Pronunciation: MIM-bull-wim-bull", "Description: Ties the target's tongue in a knot, preventing them from making coherent speech, or saying incantations correctly, making it useful in duels."},
            {"Mobiliarbus", "Type: Charm", "Pronunciation: mo-bil-lee-AR-bus", "Description: Levitates wooden objects a few inches off of the ground and moves them in any given direction."},
            {"Mobilicorpus", "Type: Charm", "Pronunciation: moh-bil-lee-COR-pus", "Description: Levitates and moves bodies."},
            {"Molliare", "Type: Charm", "Pronunciation: mull-ee-AR-ay", "Description: Produces an invisible cushion over the target, is used primarily in the manufacturing of broomsticks."},
            {"Morsmordre", "Type: Dark charm", "Pronunciation: morz-MOR-druh", "Description: Conjures the Dark Mark, which is the sign of the Death Eaters."},
            {"Mucus ad Nauseam", "Type: Curse", "Pronunciation: MYOO-kus ahd NAW-zee-um", "Description: Gives the victim a nasty cold and an extremely runny nose that can cause the victim to collapse if it is not treated. The cold is accompanied with constant sneezing."},
            {"Muffliato", "Type: Charm", "Pronunciation: muf-lee-AH-to", "Description: Prevents others from hearing nearby conversations by filling peoples' ears with an unidentifiable buzzing."},
            {"Multicorfors", "Type: Transfiguration", "Pronunciation: mull-tee-COR-fors", "Description: Multicorfors is a charm used to change the colour and style of one's clothing."},
            {"Mutatio Skullus", "Type: Dark charm", "Pronunciation: myoo-TAY-toh SKULL-us", "Description: Mutates the victim's head, causing them to grows extra heads."},
            {"Nox", "Type: Charm", "Pronunciation: NOCKSS", "Description: Extinguishes wandlight. It the counter-charm for the Wand-Lighting Charm, Lumos."},
            {"Nebulus", "Type: Charm", "Pronunciation: NEH-bu-lus", "Description: Creates fog from the tip of the wand."},
            {"Oculus Reparo", "Type: Charm", "Pronunciation: Oku-lus Re-Pa-ro", "Description: Mends eyeglasses."},
            {"Obliviate", "Type: Charm", "Pronunciation: oh-BLI-vee-ate", "Description: Erases specific memories."},
            {"Obscuro", "Type: Conjuration", "Pronunciation: ob-SKYUR-oh", "Description: Blindfolds the target."},
            {"Oppugno ", "Type: Jinx", "Pronunciation: oh-PUG-noh", "Description: Causes targeted objects to attack a victim. It is particularly effective in conjunction with the Bird-Conjuring Charm."},
            {"Orbis", "Type: Jinx", "Pronunciation: OR-biss", "Description: Sucks the target into the ground."},
            {"Orchideous", "Type: Conjuration", "Pronunciation: or-KID-ee-us", "Description: Conjures a bouquet of flowers."},
            {"Oscausi", "Type: Dark charm", "Pronunciation: os-SCOW-zee", "Description: Seal someone's mouth shut, making it appear it was never there."},
            {"Partis Temporus", "Type: Charm", "Pronunciation: PAR-tis temp-OAR-us", "Description: Creates a temporary gap in the target."},
            {"Periculum", "Type: Charm", "Pronunciation: pur-ICK-you-lum", "Description: Produces a burst of red sparks."},
            {"Peskipiksi Pesternomi", "Type: Charm", "Pronunciation: PES-key PIX-ee PES-ter NO-mee", "Description: The one time it was used, it had absolutely no effect."},
            {"Petrificus Totalus", "Type: Curse", "Pronunciation: pe-TRI-fi-cus to-TAH-lus", "Description: Used to temporarily bind the victim's body in a position much like that of a soldier at attention", " the victim will usually fall to the ground."},
            {"Piertotum Locomotor", "Type: Charm", "Pronunciation: peer-TOH-tuhm loh-kuh-MOH-tor", "Description: Brings animates inanimate targets."},
            {"Piscifors", "Type: Transfiguration", "Pronunciation: PIS-ee-fors", "Description: Transforms things into fish."},
            {"Portus", "Type: Charm", "Pronunciation: POR-tus", "Description: Turns an object into a portkey."},
            {"Prior Incantato ", "Type: Charm", "Pronunciation: pri-OR in-can-TAH-toh", "Description: Forces a wand to show an 'echo' of the last spell it performed."},
            {"Protego", "Type: Charm", "Pronunciation: pro-TAY-goh", "Description: Invisible shield that reflects spells and blocks physical entities."},
            {"Protego Diabolica", "Type: Dark Arts", "Pronunciation: pro-TAY-goh dia-BOHL-i-cub", "Description: Conjures a protective ring of black fire around the caster that only affects their enemies."},
            {"Protego horribilis", "Type: Charm", "Pronunciation: pro-TAY-goh horr-uh-BIHL-ihs", "Description: A powerful shield charm against dark magic."},
            {"Protego Maxima", "Pronunciation: pro-TAY-goh MAX-ee-Ma", "Type: Charm", "Description: A powerful shield charm against dark magic. A stronger and bigger version of Protego, especially when combined with other wizards casting it at the same time. Was so powerful that it could also disintegrate people that came too close and tried to enter it."},
            {"Protego totalum", "Type: Charm", "Pronunciation: pro-TAY-goh toh-TAH-lum", "Description: Protects an area for an extended period of time."},
            {"Quietus", "Type: Charm", "Pronunciation: KWIY-uh-tus", "Description: Makes a target sound quieter. It is the counter-charm to the Amplifying Charm."},
            {"Redactum Skullus ", "Type: Dark charm", "Pronunciation: reh-DAK-tum SKULL-us", "Description: Shrinks the head of the target. It is the counter-spell to Engorgio Skullus."},
            {"Reducio", "Type: Charm", "Pronunciation: re-DOO-see-oh", "Description: Makes an object shrink in size. Its counter-charm is the Engorgement Charm."},
            {"Reducto", "Type: Curse", "Pronunciation: re-DUK-toh", "Description: Breaks objects. In stronger usages, disintegrates them."},
            {"Reparifors", "Type: Healing Spell", "Pronunciation: re-PAR-i-fors", "Description: Reverts minor magically-induced ailments, such as paralysis and poisoning."},
            {"Reverte", "Type: Charm", "Pronunciation: ree-VUHR-tay", "Description: Returns objects to their original positions or states."},
            {"Relashio", "Type: Jinx", "Pronunciation: ruh-LASH-ee-oh", "Description: Forces the target to release its grip on whatever it is holding."},
            {"Rennervate", "Type: Charm", "Pronunciation: RENN-a-vate", "Description: Awakens an unconscious victim. It is consequently the counter-charm to the Stunning Spell."},
            {"Reparifarge", "Type: Untransfiguration", "Pronunciation: reh-PAR-i-farj", "Description: Used to reverse incomplete transformations."},
            {"Reparo ", "Type: Charm", "Pronunciation: reh-PAH-roh", "Description: Seamlessly repairs broken objects."},
            {"Repello Muggletum", "Type: Charm", "Pronunciation: ruh-PEL-oh MUH-guhl-tuhm", "Description: Keeps Muggles away from wizarding places by causing them to remember important meetings they missed and to cause the Muggles in question to forget what they were doing."},
            {"Repello Inimicum", "Type: Charm", "Pronunciation: re-PEH-lloh ee-nee-MEE-cum", "Description: Disintegrates the persons entering this charm."},
            {"Revelio", "Type: Charm", "Pronunciation: reh-VEL-ee-oh", "Description: Reveals secrets about a person or object."},
            {"Rictusempra", "Type: Charm", "Pronunciation: ric-tuhs-SEM-pra", "Description: Tickles the target until they become weak with laughter."},
            {"Riddikulus", "Type: Charm", "Pronunciation: rih-dih-KUL-lus", "Description: A spell used when fighting a Boggart, 'Riddikulus' forces the Boggart to take the appearance of an object the caster is focusing on. Best results can be achieved if the caster is focusing on something humorous, with the desire that laughter will weaken the Boggart."},
            {"Salvio hexia", "Type: Charm", "Pronunciation: SAL-vee-oh HECKS-ee-ah", "Description: Protects against hexes."},
            {"Scourgify", "Type: Charm", "Pronunciation: SKUR-ji-fy", "Description: Cleans objects"},
            {"Sectumsempra", "Type: Curse", "Pronunciation: sec-tum-SEMP-rah", "Description: Lacerates the target, as if they have been 'slashed by a sword.' Subsequently, the target can easily bleed to death from the wounds."},
            {"Serpensortia", "Type: Conjuration", "Pronunciation: ser-pen-SOR-shah, SER-pehn-SOR-tee-ah", "Description: Conjures a serpent from the caster's wand."},
            {"Silencio", "Type: Charm", "Pronunciation: sih-LEN-see-oh", "Description: Makes something silent."},
            {"Skurge", "Type: Charm", "Pronunciation: SKURJ", "Description: Cleans up ectoplasm and frightens ghosts and other spirits."},
            {"Slugulus Eructo", "Type: Curse", "Pronunciation: Sla-Gu-lus Eruk-to", "Description: Forces the victim to burp up slimy slugs."},
            {"Sonorus", "Type: Charm", "Pronunciation: soh-NOHR-uhs", "Description: Makes the target sound louder. The counter-charm is the Quietening Charm, Quietus."},
            {"Specialis Revelio", "Type: Charm", "Pronunciation: spe-see-AL-is reh-VEL-ee-oh", "Description: Reveals spells cast on objects or potions."},
            {"Spongify", "Type: Charm", "Pronunciation: SPUN-ji-fye", "Description: Softens objects, making them rubbery and bouncy."},
            {"Sternius", "Type: Dark charm", "Pronunciation: STEH-lee-us, or perhaps STEH-nee-us", "Description: A spell that causes the victim to sneeze for a short period of time. This spell is used in duelling to distract the opponent."},
            {"Stupefy ", "Type: Charm", "Pronunciation: STOO-puh-fye", "Description: Stuns the target, rendering them unconscious."},
            {"Surgito", "Type: Counter-charm", "Pronunciation: SUR-jee-toh", "Description: Counter-charm that can be used to remove enchantments."},
            {"Tarantallegra ", "Type: Charm", "Pronunciation: ta-RON-ta-LEG-gra", "Description: Makes a target's legs spasm wildly out of control, making it appear as though they are dancing."},
            {"Tergeo", "Type: Charm", "Pronunciation: TUR-jee-oh", "Description: Siphons liquid and cleans objects."},
            {"Titillando ", "Type: Hex", "Pronunciation: ti-tee-LAN-do", "Description: Tickles and weakens the victim."},
            {"Ventus", "Type: Jinx", "Pronunciation: VEN-tuss", "Description: Shoots a jet of strong spiralling wind from the tip of the wand."},
            {"Vera Verto", "Type: Transfiguration", "Pronunciation: vair-uh-VAIR-toh", "Description: Turn animals to water goblets."},
            {"Verdillious", "Type: Charm", "Pronunciation: ver-DILL-ee-us", "Description: A spell used to shoot green sparks from the end of the wand."},
            {"Verdimillious", "Type: Charm", "Pronunciation: vur-duh-MILL-ee-us", "Description: Produces a jet of green sparks that can be used in duelling, or to reveal things hidden by dark magic."},
            {"Verdimillious Duo", "Type: Charm", "Pronunciation: VERD-dee-MILL-lee-us", "Description: A more powerful version of Verdimillious."},
            {"Vermiculus", "Type: Transfiguration, Jinx", "Pronunciation: vur-MICK-yoo-luhs", "Description: Transforms things into worms."},
            {"Vermillious", "Type: Charm", "Pronunciation: vur-MILL-ee-us", "Description: Jet of red sparks that can be used to signal an emergency or as a minor duelling spell."},
            {"Vipera Evanesca", "Type: Vanishment", "Pronunciation: vee-PAIR-uh eh-vuh-NES-kuh", "Description: Vanishes snakes. Subsequently, it is the counter-spell for the Snake Summons Spell."},
            {"Vulnera Sanentur", "Type: Healing Spell", "Pronunciation: VUL-ner-ah sah-NEN-tour", "Description: Healing spell that slows blood flow, clears residue, and knits wounds. It is the counter-curse to Sectumsempra."},
            {"Waddiwasi", "Type: Charm", "Pronunciation: wah-deh-WAH-see", "Description: Used to shoot small, soft masses of whatever the caster so desires at the target"},
            {"Wingardium Leviosa ", "Type: Charm", "Pronunciation: win-GAR-dee-um lev-ee-OH-sa", "Description: Makes objects fly, or levitate."},

    };

    /**
     * Sets the screen up in a fixed order. The layout comes first because every findViewById below
     * depends on it. Then come the action bar, the entry animation, preferences, the title and the
     * two ads. The list is last, and its adapter is attached only after every spellData row has
     * been turned into an entry.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires the superclass call (skipping it throws SuperNotCalledException), and
        // AppCompat prepares its delegate there before setContentView and getSupportActionBar are
        // used.
        super.onCreate(savedInstanceState);
        // Must run before any findViewById on the activity, or those lookups return null.
        setContentView(R.layout.activity_spell_tutorial);
        // Shows the Up arrow, which arrives in onOptionsItemSelected as android.R.id.home. This
        // relies on the theme giving the activity an action bar, since getSupportActionBar()
        // returns null when there is none.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Sets the arrival animation: the new screen slides in from the right while the previous
        // one slides out to the left. onPause requests the mirror pair on the way out.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Built with the activity as context and kept in a field, because the points dialog reads
        // from it later, long after onCreate returns.
        prefs = new PrefsStore(this);
        // A fixed action bar title that replaces whatever label the activity would otherwise show.
        setTitle("Spells");
        // The rewarded ad starts loading as soon as the screen opens, not when the points dialog
        // is shown. rewardedAdManager is null until this line has run.
        rewardedAdManager = new RewardedAdManager(this);
        // Called once per onCreate, right after construction, so the manager is never used before
        // it exists.
        rewardedAdManager.loadRewardedAd();
        // The cast assumes R.id.adView in activity_spell_tutorial is an AdView; any other view
        // type there would throw ClassCastException here.
        adView = (AdView) findViewById(R.id.adView);
        // No targeting or extras are added to the builder, so the request is the library default.
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        // No ad listener is attached, so the outcome of this load is not observed anywhere in this
        // class.
        adView.loadAd(adBuilder.build());
        // The cast assumes R.id.list is a ListView in the same layout.
        spellList = (ListView) findViewById(R.id.list);
        // A new list is made on every onCreate, so a recreated activity rebuilds from spellData
        // and never appends to an earlier list.
        spellEntries = new ArrayList<SpellEntry>();
        // Every row is converted, in the order the table stores them, so the list order is exactly
        // the array order.
        for (int i = 0; i < spellData.length; i++) {
            // Index 0 is used as stored, so names keep any trailing space, as in "Alohomora ".
            String SpellName = spellData[i][0];
            // The three strings are taken by position, not by label, and are separated by newline
            // characters. Rows that store Pronunciation before Type, such as Capacious extremis,
            // show those two lines in that stored order. For Accio the text is "Type: Charm", then
            // "Pronunciation: AK-ee-oh", then "Description: Summons an object towards the caster.
            // " with its stored trailing space.
            String Info = spellData[i][1] + "\n" + spellData[i][2] + "\n" + spellData[i][3];
            // A few descriptions are split in two at a semicolon; the second part follows the first.
            for (int j = 4; j < spellData[i].length; j++) {
                // Runs zero times for a four-entry row. For Aqua Eructo, which has five entries,
                // it runs once with j = 4 and appends ";" and then " it is probably related to
                // Aguamenti. ". The description then reads "...from the tip of the wand; it is
                // probably related to Aguamenti. ". The semicolon is restored here because the
                // table stores the two parts without it.
                Info += ";" + spellData[i][j];
            }
            // The name and the joined text are all a SpellEntry receives from here; how a row
            // draws them is left to SpellListAdapter.
            spellEntries.add(new SpellEntry(SpellName, Info));
        }
        // The adapter gets the finished list together with the application context rather than the
        // activity. It is created only after the loop ends, so it never sees a partly built list.
        SpellListAdapter listad = new SpellListAdapter(spellEntries, getApplicationContext());
        // The list shows nothing until this line runs; a throw anywhere earlier in onCreate leaves
        // it without an adapter.
        spellList.setAdapter(listad);
    }

    /**
     * Answers the two action bar items this screen handles: the Up arrow and the points item from
     * game_menu. Any other id goes straight to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up is routed through onBackPressed, so the Up button and the system back button
                // both run the back dispatch and then finish().
                onBackPressed();
                break;

            // menu_points is an item of game_menu, which onCreateOptionsMenu inflates.
            case R.id.menu_points:
                // A new dialog is built each time the points item is chosen. Among the objects
                // created here, only the close listener is given a reference to it.
                final Dialog dialog = new Dialog(this);
                // Must come before setContentView, because Window.requestFeature throws once
                // content has been added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A transparent window background drops the default dialog frame, so only what
                // activity_pointsinfo itself draws is visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.activity_pointsinfo);
                // The id is used as spelled in the layout. This lookup searches the dialog's
                // content, which setContentView on the line above has just supplied.
                TextView txtTotalPoints = (TextView) dialog.findViewById(R.id.txtTotalPoins);
                // Shows the total stored under total_points, or 0 when none is stored. The
                // empty-string prefix turns the int into text. Passing the int alone would call
                // setText(int), which treats it as a string resource id and throws
                // Resources.NotFoundException for values that are not one.
                txtTotalPoints.setText("" + prefs.preferences.getInt("total_points", 0));
                // Casts assume these ids are ImageButtons in activity_pointsinfo; another view
                // type would throw ClassCastException.
                ImageButton btnVidAds = (ImageButton) dialog.findViewById(R.id.btnVidAds);
                // This listener is given the activity but not the dialog; only the close button's
                // listener receives the dialog.
                btnVidAds.setOnClickListener(new SpellTutorialButtonListener(this));
                ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btnClose);
                // Receives both the activity and this dialog instance, so it acts on the dialog
                // just built and not on an earlier one.
                btnClose.setOnClickListener(new SpellTutorialDismissListener(this, dialog));
                // Shown only after both buttons have their listeners, so neither can be tapped
                // before it is wired.
                dialog.show();
                break;

            default:
                // Ids not handled here, including any other item in game_menu, get the default
                // handling and its result.
                return super.onOptionsItemSelected(item);
        }

        // Both handled cases break to here, so for their ids the method returns the superclass
        // result rather than true.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returning true makes the game_menu items appear in the action bar; its menu_points item is
     * the one answered in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for use in the action bar
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.game_menu, menu);
        return true;
    }

    /**
     * Shared by the system back button and the Up arrow. Calling the dispatcher does not loop back
     * into this override, because ComponentActivity's fallback calls the framework Activity back
     * handling directly.
     */
    @Override
    public void onBackPressed() {
        // The dispatcher runs any registered back callback, or else the activity's own back
        // handling, which closes the screen; finish() closes it in either case.
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }

    /**
     * Keeps the default behaviour only; removing this override would change nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs whenever the screen leaves the foreground, including after finish() from onBackPressed.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Requests the exit animation, in which the previous screen slides in from the left and
        // this one slides out to the right. This is the reverse of the pair set in onCreate, so
        // arrival and departure move in opposite directions.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Adds nothing to the superclass; state is not refreshed on return, so the points total is
     * read fresh only when the dialog is opened.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
